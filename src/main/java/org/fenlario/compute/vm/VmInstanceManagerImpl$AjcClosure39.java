/*
 * Resumes the original handling of an APIDeleteVmNicMsg from the manager, message and join point
 * saved in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIDeleteVmNicMsg;

public class VmInstanceManagerImpl$AjcClosure39 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure39 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // The three slots must keep this order; the body returns nothing, so run yields null.
        VmInstanceManagerImpl.handle_aroundBody38((VmInstanceManagerImpl)_state[0], (APIDeleteVmNicMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
