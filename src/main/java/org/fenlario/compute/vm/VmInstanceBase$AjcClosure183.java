/*
 * Wraps a detachIso call that takes a String and a Completion, and forwards these with the
 * instance and join point to detachIso_aroundBody182 on proceed.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure183 extends AroundClosure {
    public VmInstanceBase$AjcClosure183(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The String sits in slot 1, before the Completion.
        VmInstanceBase.detachIso_aroundBody182((VmInstanceBase) state[0], (String) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
