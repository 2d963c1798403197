/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody318. run ignores its
 * args and casts the stored state back to VmInstanceBase, ReimageVmInstanceMsg and JoinPoint, in
 * that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.ReimageVmInstanceMsg;

public class VmInstanceBase$AjcClosure319 extends AroundClosure {
    public VmInstanceBase$AjcClosure319(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody318((VmInstanceBase) state[0], (ReimageVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
