/*
 * Resumes the original lookup of interdependent L3 networks for one image uuid and returns that
 * list to the calling advice.
 */
package org.fenlario.compute.vm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetInterdependentL3NetworksImagesMsg;

public class VmInstanceManagerImpl$AjcClosure19 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure19 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // The manager comes from run's args, the message from state slot 1 and the image uuid from
        // slot 2.
        return VmInstanceManagerImpl.getInterdependentL3NetworksByImageUuid_aroundBody18((VmInstanceManagerImpl)args[0], (APIGetInterdependentL3NetworksImagesMsg)_state[1], (String)_state[2]);
    }
}
