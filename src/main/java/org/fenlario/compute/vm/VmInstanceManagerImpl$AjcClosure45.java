/*
 * Resumes the original body of lambda$4 with the message, a string argument and a
 * ReturnValueCompletion taken from state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.APIGetInterdependentL3NetworksImagesMsg;

public class VmInstanceManagerImpl$AjcClosure45 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure45 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Slot 0 is the manager, slot 1 the message, slot 2 the string, slot 3 the completion and
        // slot 4 the join point; the outcome goes through the completion.
        VmInstanceManagerImpl.lambda$4_aroundBody44((VmInstanceManagerImpl)_state[0], (APIGetInterdependentL3NetworksImagesMsg)_state[1], (String)_state[2], (ReturnValueCompletion)_state[3], (JoinPoint)_state[4]);
        return null;
    }
}
