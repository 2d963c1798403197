/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody292. run ignores its
 * args and casts the stored state back to VmInstanceBase, APIDeleteVmCdRomMsg and JoinPoint, in
 * that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.cdrom.APIDeleteVmCdRomMsg;

public class VmInstanceBase$AjcClosure293 extends AroundClosure {
    public VmInstanceBase$AjcClosure293(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody292((VmInstanceBase) state[0], (APIDeleteVmCdRomMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
