/*
 * Lets AspectJ around advice proceed into VmInstanceBase.deleteVmCdRom_aroundBody296. State slots
 * in order are the VmInstanceBase, a String, the Completion and the JoinPoint. run ignores its own
 * args and returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure297 extends AroundClosure {
    public VmInstanceBase$AjcClosure297(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.deleteVmCdRom_aroundBody296((VmInstanceBase) state[0], (java.lang.String) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
