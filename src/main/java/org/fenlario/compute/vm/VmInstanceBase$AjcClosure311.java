/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody310. run ignores its
 * args and casts the stored state back to VmInstanceBase, APIUpdateVmNicDriverMsg and JoinPoint,
 * in that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIUpdateVmNicDriverMsg;

public class VmInstanceBase$AjcClosure311 extends AroundClosure {
    public VmInstanceBase$AjcClosure311(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody310((VmInstanceBase) state[0], (APIUpdateVmNicDriverMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
