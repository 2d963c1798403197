/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody294. run ignores its
 * args and casts the stored state back to VmInstanceBase, DeleteVmCdRomMsg and JoinPoint, in that
 * order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.cdrom.DeleteVmCdRomMsg;

public class VmInstanceBase$AjcClosure295 extends AroundClosure {
    public VmInstanceBase$AjcClosure295(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody294((VmInstanceBase) state[0], (DeleteVmCdRomMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
