/*
 * Runs the handle body for ChangeVmNicNetworkMsg when around advice proceeds, unpacking instance,
 * message and join point from the stored state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.ChangeVmNicNetworkMsg;

public class VmInstanceBase$AjcClosure241 extends AroundClosure {
    public VmInstanceBase$AjcClosure241(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Internal ChangeVmNicNetworkMsg handler; the API variant has a separate closure.
        VmInstanceBase.handle_aroundBody240((VmInstanceBase)state[0], (ChangeVmNicNetworkMsg)state[1], (JoinPoint)state[2]);
        // Any outcome of the body is not passed back; the advised call sees null.
        return null;
    }
}
