/*
 * Resumes the original lookup of L3 networks tied to a list of backup storage uuids and returns
 * the resulting list.
 */
package org.fenlario.compute.vm;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VmInstanceManagerImpl$AjcClosure21 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure21 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Slot 4 holds the boolean argument boxed as an Object, so Conversions.booleanValue
        // unboxes it; slots 2 and 3 carry the two string arguments.
        return VmInstanceManagerImpl.getInterdependentL3NetworksByBackupStorageUuids_aroundBody20((VmInstanceManagerImpl)args[0], (List)_state[1], (String)_state[2], (String)_state[3], Conversions.booleanValue(_state[4]));
    }
}
