/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody324. run ignores its
 * args and casts the stored state back to VmInstanceBase, CancelFlattenVmInstanceMsg and
 * JoinPoint, in that order, then always returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.CancelFlattenVmInstanceMsg;

public class VmInstanceBase$AjcClosure325 extends AroundClosure {
    public VmInstanceBase$AjcClosure325(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody324((VmInstanceBase) state[0], (CancelFlattenVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
