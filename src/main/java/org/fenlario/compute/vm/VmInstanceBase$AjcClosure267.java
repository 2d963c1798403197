/*
 * Runs the handle body for APIStartVmInstanceMsg when around advice proceeds, unpacking the stored
 * state array.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIStartVmInstanceMsg;

public class VmInstanceBase$AjcClosure267 extends AroundClosure {
    public VmInstanceBase$AjcClosure267(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Expects instance, message and join point in slots 0 to 2; the args parameter is not
        // read.
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody266((VmInstanceBase)state[0], (APIStartVmInstanceMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
