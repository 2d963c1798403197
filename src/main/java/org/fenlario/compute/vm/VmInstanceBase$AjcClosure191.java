/*
 * Continues an intercepted APIGetCandidateL3NetworksForChangeVmNicNetworkMsg handler call via
 * VmInstanceBase.handle_aroundBody190, using the instance, message and join point stored at
 * construction.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetCandidateL3NetworksForChangeVmNicNetworkMsg;

public class VmInstanceBase$AjcClosure191 extends AroundClosure {
    public VmInstanceBase$AjcClosure191(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody190((VmInstanceBase) state[0], (APIGetCandidateL3NetworksForChangeVmNicNetworkMsg) state[1], (JoinPoint) state[2]);
        // Always null, as the delegated body is void.
        return null;
    }
}
