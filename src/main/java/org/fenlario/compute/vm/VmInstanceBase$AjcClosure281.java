/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody280. run ignores its
 * args and casts the stored state back to VmInstanceBase, APIStopVmInstanceMsg and JoinPoint, in
 * that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIStopVmInstanceMsg;

public class VmInstanceBase$AjcClosure281 extends AroundClosure {
    public VmInstanceBase$AjcClosure281(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody280((VmInstanceBase) state[0], (APIStopVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
