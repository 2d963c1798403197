/*
 * Resumes the original handling of an APIGetVmNicAttachedNetworkServiceMsg from the manager,
 * message and join point held in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmNicAttachedNetworkServiceMsg;

public class VmInstanceManagerImpl$AjcClosure29 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure29 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // The handler body returns nothing, so run returns null; a wrongly typed slot fails at its
        // cast.
        VmInstanceManagerImpl.handle_aroundBody28((VmInstanceManagerImpl)_state[0], (APIGetVmNicAttachedNetworkServiceMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
