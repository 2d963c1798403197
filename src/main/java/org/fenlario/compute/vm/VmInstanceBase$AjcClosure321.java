/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody320. run ignores its
 * args and casts the stored state back to VmInstanceBase, APIFlattenVmInstanceMsg and JoinPoint,
 * in that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIFlattenVmInstanceMsg;

public class VmInstanceBase$AjcClosure321 extends AroundClosure {
    public VmInstanceBase$AjcClosure321(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody320((VmInstanceBase) state[0], (APIFlattenVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
