/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody290. run ignores its
 * args and casts the stored state back to VmInstanceBase, APIReimageVmInstanceMsg and JoinPoint,
 * in that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIReimageVmInstanceMsg;

public class VmInstanceBase$AjcClosure291 extends AroundClosure {
    public VmInstanceBase$AjcClosure291(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody290((VmInstanceBase) state[0], (APIReimageVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
