/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody276. run ignores its
 * args and casts the stored state back to VmInstanceBase, APIRebootVmInstanceMsg and JoinPoint, in
 * that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIRebootVmInstanceMsg;

public class VmInstanceBase$AjcClosure277 extends AroundClosure {
    public VmInstanceBase$AjcClosure277(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody276((VmInstanceBase) state[0], (APIRebootVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
