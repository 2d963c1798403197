/*
 * Resumes the original handling of an APIGetCandidateZonesClustersHostsForCreatingVmMsg from the
 * manager, message and join point saved in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetCandidateZonesClustersHostsForCreatingVmMsg;

public class VmInstanceManagerImpl$AjcClosure23 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure23 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // The slot order (0 manager, 1 message, 2 join point) must match the order in which the
        // state array was filled.
        VmInstanceManagerImpl.handle_aroundBody22((VmInstanceManagerImpl)_state[0], (APIGetCandidateZonesClustersHostsForCreatingVmMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
