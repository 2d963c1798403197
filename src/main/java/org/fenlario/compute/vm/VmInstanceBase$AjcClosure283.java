/*
 * Lets AspectJ around advice proceed into VmInstanceBase.pauseVm_aroundBody282. run reads four
 * state slots in fixed order: VmInstanceBase, Message, Completion, JoinPoint. It ignores its own
 * args, and because it returns null, the outcome travels through the completion.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.Message;

public class VmInstanceBase$AjcClosure283 extends AroundClosure {
    public VmInstanceBase$AjcClosure283(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.pauseVm_aroundBody282((VmInstanceBase) state[0], (Message) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
