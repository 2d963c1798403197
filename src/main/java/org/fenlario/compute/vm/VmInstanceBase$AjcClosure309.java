/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody308. run ignores its
 * args and casts the stored state back to VmInstanceBase, APIUpdateVmCdRomMsg and JoinPoint, in
 * that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.cdrom.APIUpdateVmCdRomMsg;

public class VmInstanceBase$AjcClosure309 extends AroundClosure {
    public VmInstanceBase$AjcClosure309(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody308((VmInstanceBase) state[0], (APIUpdateVmCdRomMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
