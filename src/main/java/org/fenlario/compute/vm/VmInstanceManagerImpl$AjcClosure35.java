/*
 * Resumes the original handling of an APICreateVmInstanceMsg from values kept in the closure
 * state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APICreateVmInstanceMsg;

public class VmInstanceManagerImpl$AjcClosure35 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure35 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // The state slots are read in the order manager, message, join point; the body yields no
        // value, so the result is null.
        VmInstanceManagerImpl.handle_aroundBody34((VmInstanceManagerImpl)_state[0], (APICreateVmInstanceMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
