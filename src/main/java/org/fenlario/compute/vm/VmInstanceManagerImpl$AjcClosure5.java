/*
 * Resumes the original handling of an APIUpdatePriorityConfigMsg from the manager, message and
 * join point saved in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIUpdatePriorityConfigMsg;

public class VmInstanceManagerImpl$AjcClosure5 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure5 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // The slot order must match the order in which the state array was filled; null is
        // returned because the body yields nothing.
        VmInstanceManagerImpl.handle_aroundBody4((VmInstanceManagerImpl)_state[0], (APIUpdatePriorityConfigMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
