/*
 * Resumes the original body of lambda$2 with the message, a string argument and a
 * ReturnValueCompletion taken from state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.APIGetInterdependentL3NetworksImagesMsg;

public class VmInstanceManagerImpl$AjcClosure43 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure43 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // The result is reported through the completion in slot 3, not returned, so run yields
        // null; slot 2 holds the string and slot 4 the join point.
        VmInstanceManagerImpl.lambda$2_aroundBody42((VmInstanceManagerImpl)_state[0], (APIGetInterdependentL3NetworksImagesMsg)_state[1], (String)_state[2], (ReturnValueCompletion)_state[3], (JoinPoint)_state[4]);
        return null;
    }
}
