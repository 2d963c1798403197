/*
 * Lets around advice proceed into the handle body for APIAttachL3NetworkToVmMsg, using the
 * arguments captured when the closure was built.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIAttachL3NetworkToVmMsg;

public class VmInstanceBase$AjcClosure231 extends AroundClosure {
    public VmInstanceBase$AjcClosure231(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot order is instance, message and join point; the args parameter of run is not read.
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody230((VmInstanceBase)state[0], (APIAttachL3NetworkToVmMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
