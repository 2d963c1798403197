/*
 * Lets around advice resume the original handling of an
 * APIGetInterdependentL3NetworksBackupStoragesMsg from values saved in the closure.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetInterdependentL3NetworksBackupStoragesMsg;

public class VmInstanceManagerImpl$AjcClosure1 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure1 (Object[] args) {
        // The array passed here becomes the state that run reads.
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Slot 0 must hold the manager, slot 1 the message and slot 2 the join point.
        VmInstanceManagerImpl.handle_aroundBody0((VmInstanceManagerImpl)_state[0], (APIGetInterdependentL3NetworksBackupStoragesMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
