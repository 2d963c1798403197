/*
 * Runs the handle body for the internal UpdateVmInstanceMsg when around advice proceeds; the API
 * update handler has a separate closure.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.UpdateVmInstanceMsg;

public class VmInstanceBase$AjcClosure223 extends AroundClosure {
    public VmInstanceBase$AjcClosure223(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads only three slots, so any extra entries in the stored array are ignored.
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody222((VmInstanceBase)state[0], (UpdateVmInstanceMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
