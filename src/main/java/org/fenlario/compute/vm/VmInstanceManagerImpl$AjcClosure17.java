/*
 * Resumes the original image lookup by L3 network uuids for an
 * APIGetInterdependentL3NetworksImagesMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetInterdependentL3NetworksImagesMsg;

public class VmInstanceManagerImpl$AjcClosure17 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure17 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // The manager is read from run's args and the message from state slot 1; no join point is
        // passed, and null is returned.
        VmInstanceManagerImpl.getInterdependentImagesByL3NetworkUuids_aroundBody16((VmInstanceManagerImpl)args[0], (APIGetInterdependentL3NetworksImagesMsg)_state[1]);
        return null;
    }
}
