/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody306. run ignores its
 * args and casts the stored state back to VmInstanceBase, APIUpdateVmPriorityMsg and JoinPoint, in
 * that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIUpdateVmPriorityMsg;

public class VmInstanceBase$AjcClosure307 extends AroundClosure {
    public VmInstanceBase$AjcClosure307(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody306((VmInstanceBase) state[0], (APIUpdateVmPriorityMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
