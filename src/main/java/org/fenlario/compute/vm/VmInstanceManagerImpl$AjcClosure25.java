/*
 * Resumes the original handling of an APIGetCandidatePrimaryStoragesForCreatingVmMsg from the
 * manager, message and join point kept in the state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetCandidatePrimaryStoragesForCreatingVmMsg;

public class VmInstanceManagerImpl$AjcClosure25 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure25 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // A slot holding the wrong type makes these casts throw ClassCastException; null is
        // returned because the body yields nothing.
        VmInstanceManagerImpl.handle_aroundBody24((VmInstanceManagerImpl)_state[0], (APIGetCandidatePrimaryStoragesForCreatingVmMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
