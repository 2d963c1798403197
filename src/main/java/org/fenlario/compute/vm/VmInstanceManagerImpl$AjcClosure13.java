/*
 * Resumes the original handling of an APIGetInterdependentL3NetworksImagesMsg from the manager,
 * message and join point saved in the closure state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetInterdependentL3NetworksImagesMsg;

public class VmInstanceManagerImpl$AjcClosure13 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure13 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Run returns null because this body yields no value; the three state slots must keep this
        // order.
        VmInstanceManagerImpl.handle_aroundBody12((VmInstanceManagerImpl)_state[0], (APIGetInterdependentL3NetworksImagesMsg)_state[1], (JoinPoint)_state[2]);
        return null;
    }
}
