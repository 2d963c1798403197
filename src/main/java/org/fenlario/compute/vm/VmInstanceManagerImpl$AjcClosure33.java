/*
 * Resumes the original handling of a CreateVmInstanceMsg from the manager, message and join point
 * saved in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.CreateVmInstanceMsg;

public class VmInstanceManagerImpl$AjcClosure33 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure33 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Slot 0 must be the manager, slot 1 the message and slot 2 the join point; nothing is
        // returned.
        VmInstanceManagerImpl.handle_aroundBody32((VmInstanceManagerImpl)_state[0], (CreateVmInstanceMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
