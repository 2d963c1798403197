/*
 * Resumes the original NIC deletion body for one VmNicInventory; the outcome goes to the
 * Completion held in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmNicInventory;

public class VmInstanceManagerImpl$AjcClosure37 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure37 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Slot 1 is the NIC inventory, slot 2 the completion and slot 3 the join point; run
        // returns null because the result flows through the completion.
        VmInstanceManagerImpl.doDeleteVmNic_aroundBody36((VmInstanceManagerImpl)_state[0], (VmNicInventory)_state[1], (Completion)_state[2], (JoinPoint)_state[3]);
        return null;
    }
}
