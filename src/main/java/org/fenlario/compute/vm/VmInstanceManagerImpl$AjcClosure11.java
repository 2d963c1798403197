/*
 * Resumes the original handling of an APIGetCandidateVmForAttachingIsoMsg on behalf of around
 * advice.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetCandidateVmForAttachingIsoMsg;

public class VmInstanceManagerImpl$AjcClosure11 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure11 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // The manager, the message and the join point come from saved state slots 0, 1 and 2.
        VmInstanceManagerImpl.handle_aroundBody10((VmInstanceManagerImpl)_state[0], (APIGetCandidateVmForAttachingIsoMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
