/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody312. run ignores its
 * args and casts the stored state back to VmInstanceBase, APISetVmInstanceDefaultCdRomMsg and
 * JoinPoint, in that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.cdrom.APISetVmInstanceDefaultCdRomMsg;

public class VmInstanceBase$AjcClosure313 extends AroundClosure {
    public VmInstanceBase$AjcClosure313(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody312((VmInstanceBase) state[0], (APISetVmInstanceDefaultCdRomMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
