/*
 * Resumes the original handling of an APIGetCandidateVmForAttachingIsoMsg using the manager,
 * message and join point saved in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetCandidateVmForAttachingIsoMsg;

public class VmInstanceManagerImpl$AjcClosure9 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure9 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Here the manager comes from state slot 0, not from the args passed to run; the result is
        // always null.
        VmInstanceManagerImpl.handle_aroundBody8((VmInstanceManagerImpl)_state[0], (APIGetCandidateVmForAttachingIsoMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
