/*
 * Resumes the original VM creation body, which receives the internal create message, the
 * originating API create message and a completion.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.vm.CreateVmInstanceMsg;

public class VmInstanceManagerImpl$AjcClosure31 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure31 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Because the outcome is reported through the ReturnValueCompletion in slot 3, run itself
        // returns null; slot 4 holds the join point.
        VmInstanceManagerImpl.doCreateVmInstance_aroundBody30((VmInstanceManagerImpl)_state[0], (CreateVmInstanceMsg)_state[1], (APICreateMessage)_state[2], (ReturnValueCompletion)_state[3], (JoinPoint)_state[4]);
        return null;
    }
}
