/*
 * Replays destroyHook_aroundBody72 with five stored slots: the receiver, then a
 * VmInstanceDeletionPolicy, a Message and a Completion, then the JoinPoint.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.Message;
import org.fenlario.header.vm.VmInstanceDeletionPolicyManager;

public class VmInstanceBase$AjcClosure73 extends AroundClosure {
    public VmInstanceBase$AjcClosure73(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 3 is the Completion the body receives, and run returns null after the call.
        VmInstanceBase.destroyHook_aroundBody72((VmInstanceBase)state[0],(VmInstanceDeletionPolicyManager.VmInstanceDeletionPolicy)state[1],(Message)state[2],(Completion)state[3],(JoinPoint)state[4]);
        return null;
    }
}
