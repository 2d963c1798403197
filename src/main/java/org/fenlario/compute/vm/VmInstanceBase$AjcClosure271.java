/*
 * Lets AspectJ around advice proceed into VmInstanceBase.destroyVm_aroundBody270. The state array
 * must hold, in order, the VmInstanceBase, the APIDestroyVmInstanceMsg, the Completion and the
 * JoinPoint. run ignores its own args and always returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.APIDestroyVmInstanceMsg;

public class VmInstanceBase$AjcClosure271 extends AroundClosure {
    public VmInstanceBase$AjcClosure271(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.destroyVm_aroundBody270((VmInstanceBase) state[0], (APIDestroyVmInstanceMsg) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
