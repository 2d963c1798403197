/*
 * Lets around advice proceed into the handle body for APIUpdateVmInstanceMsg by unpacking the
 * stored state array.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIUpdateVmInstanceMsg;

public class VmInstanceBase$AjcClosure221 extends AroundClosure {
    public VmInstanceBase$AjcClosure221(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot order is instance, message and join point; any body result is not passed on, and
        // null is returned instead.
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody220((VmInstanceBase)state[0], (APIUpdateVmInstanceMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
