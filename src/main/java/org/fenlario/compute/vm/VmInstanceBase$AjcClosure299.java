/*
 * Lets AspectJ around advice proceed into VmInstanceBase.doCreateVmCdRom_aroundBody298. run casts
 * the four state slots back to VmInstanceBase, CreateVmCdRomMsg, ReturnValueCompletion and
 * JoinPoint. Any value is delivered through that completion, because run itself returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.CreateVmCdRomMsg;

public class VmInstanceBase$AjcClosure299 extends AroundClosure {
    public VmInstanceBase$AjcClosure299(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.doCreateVmCdRom_aroundBody298((VmInstanceBase) state[0], (CreateVmCdRomMsg) state[1], (ReturnValueCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
