/*
 * Lets AspectJ around advice proceed into VmInstanceBase.destroy_aroundBody2. Unlike most of its
 * neighbours, it reads five state slots in fixed order: VmInstanceBase, VmInstanceDeletionPolicy,
 * Message, Completion and JoinPoint. run ignores its own args and returns null, leaving the
 * outcome to the completion.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.Message;
import org.fenlario.header.vm.VmInstanceDeletionPolicyManager;

public class VmInstanceBase$AjcClosure3 extends AroundClosure {
    public VmInstanceBase$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.destroy_aroundBody2((VmInstanceBase) state[0], (VmInstanceDeletionPolicyManager.VmInstanceDeletionPolicy) state[1], (Message) state[2], (Completion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
