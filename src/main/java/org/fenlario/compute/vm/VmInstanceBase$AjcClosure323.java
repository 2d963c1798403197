/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody322. run ignores its
 * args and casts the stored state back to VmInstanceBase, FlattenVmInstanceMsg and JoinPoint, in
 * that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.FlattenVmInstanceMsg;

public class VmInstanceBase$AjcClosure323 extends AroundClosure {
    public VmInstanceBase$AjcClosure323(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody322((VmInstanceBase) state[0], (FlattenVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
