/*
 * Replays handle_aroundBody6 for an ExecuteCrashStrategyMsg from three stored slots.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VmInstanceBase$AjcClosure7 extends AroundClosure {
    public VmInstanceBase$AjcClosure7(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // ExecuteCrashStrategyMsg is not imported, so it resolves from this package.
        VmInstanceBase.handle_aroundBody6((VmInstanceBase)state[0],(ExecuteCrashStrategyMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
