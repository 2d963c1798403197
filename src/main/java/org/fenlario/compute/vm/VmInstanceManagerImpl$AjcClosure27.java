/*
 * Resumes the original handling of an APICreateVmNicMsg for around advice, using values saved in
 * the closure state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APICreateVmNicMsg;

public class VmInstanceManagerImpl$AjcClosure27 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure27 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Slot 0 is the manager, slot 1 the NIC creation message and slot 2 the join point; the
        // result is always null.
        VmInstanceManagerImpl.handle_aroundBody26((VmInstanceManagerImpl)_state[0], (APICreateVmNicMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
