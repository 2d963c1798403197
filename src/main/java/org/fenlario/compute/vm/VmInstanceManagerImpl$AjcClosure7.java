/*
 * Resumes the original handling of an APIGetSpiceCertificatesMsg from values saved in the closure
 * state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetSpiceCertificatesMsg;

public class VmInstanceManagerImpl$AjcClosure7 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure7 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Slot 0 is the manager, slot 1 the message and slot 2 the join point; a wrong type at any
        // slot fails the cast.
        VmInstanceManagerImpl.handle_aroundBody6((VmInstanceManagerImpl)_state[0], (APIGetSpiceCertificatesMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
