/*
 * Lets around advice proceed into the handle body for APIChangeVmNicNetworkMsg, using the argument
 * array the constructor gives to AroundClosure.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIChangeVmNicNetworkMsg;

public class VmInstanceBase$AjcClosure243 extends AroundClosure {
    public VmInstanceBase$AjcClosure243(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Expects instance, message and join point in slots 0 to 2; the args parameter is not
        // read.
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody242((VmInstanceBase)state[0], (APIChangeVmNicNetworkMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
