/*
 * Replays doDestroy_aroundBody68 with a VmInstanceDeletionPolicy, a Message and a Completion drawn
 * from five stored slots, so an around advice can proceed into the body.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.Message;
import org.fenlario.header.vm.VmInstanceDeletionPolicyManager;

public class VmInstanceBase$AjcClosure69 extends AroundClosure {
    public VmInstanceBase$AjcClosure69(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The policy has the nested VmInstanceDeletionPolicyManager.VmInstanceDeletionPolicy type
        // and sits in slot 1, ahead of the message.
        VmInstanceBase.doDestroy_aroundBody68((VmInstanceBase)state[0],(VmInstanceDeletionPolicyManager.VmInstanceDeletionPolicy)state[1],(Message)state[2],(Completion)state[3],(JoinPoint)state[4]);
        return null;
    }
}
