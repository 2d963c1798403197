/*
 * Resumes the original lookup of interdependent backup storages for a list of L3 network uuids and
 * hands that list back to the advice.
 */
package org.fenlario.compute.vm;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class VmInstanceManagerImpl$AjcClosure15 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure15 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // The manager comes from run's args and the uuid list from state slot 1.
        return VmInstanceManagerImpl.getInterdependentBackupStoragesByL3NetworkUuids_aroundBody14((VmInstanceManagerImpl)args[0], (List)_state[1]);
    }
}
