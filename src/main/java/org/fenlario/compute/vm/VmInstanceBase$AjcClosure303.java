/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody302. run ignores its
 * args and casts the stored state back to VmInstanceBase, APICreateVmCdRomMsg and JoinPoint, in
 * that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.cdrom.APICreateVmCdRomMsg;

public class VmInstanceBase$AjcClosure303 extends AroundClosure {
    public VmInstanceBase$AjcClosure303(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody302((VmInstanceBase) state[0], (APICreateVmCdRomMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
