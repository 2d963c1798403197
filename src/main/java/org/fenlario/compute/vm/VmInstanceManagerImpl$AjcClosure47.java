/*
 * Resumes the original body of lambda$8, which takes the candidate primary storage reply, an
 * AllocatePrimaryStorageMsg and a WhileCompletion from state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.storage.primary.AllocatePrimaryStorageMsg;
import org.fenlario.header.vm.APIGetCandidatePrimaryStoragesForCreatingVmReply;

public class VmInstanceManagerImpl$AjcClosure47 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure47 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Slot 1 is the reply, slot 2 the allocation message and slot 3 the WhileCompletion that
        // governs the surrounding loop; slot 4 is the join point, and run returns null.
        VmInstanceManagerImpl.lambda$8_aroundBody46((VmInstanceManagerImpl)_state[0], (APIGetCandidatePrimaryStoragesForCreatingVmReply)_state[1], (AllocatePrimaryStorageMsg)_state[2], (WhileCompletion)_state[3], (JoinPoint)_state[4]);
        return null;
    }
}
