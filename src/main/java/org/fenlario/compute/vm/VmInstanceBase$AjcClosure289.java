/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody288. run ignores its
 * args and casts the stored state back to VmInstanceBase, APIResumeVmInstanceMsg and JoinPoint, in
 * that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIResumeVmInstanceMsg;

public class VmInstanceBase$AjcClosure289 extends AroundClosure {
    public VmInstanceBase$AjcClosure289(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody288((VmInstanceBase) state[0], (APIResumeVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
