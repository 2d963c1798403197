/*
 * Resumes the original handling of an APIGetVmsCapabilitiesMsg from values saved in the closure
 * state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmsCapabilitiesMsg;

public class VmInstanceManagerImpl$AjcClosure3 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure3 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Slots 0 to 2 must hold the manager, the message and the join point, in that order.
        VmInstanceManagerImpl.handle_aroundBody2((VmInstanceManagerImpl)_state[0], (APIGetVmsCapabilitiesMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
