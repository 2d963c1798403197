/*
 * Lets AspectJ around advice proceed into VmInstanceBase.rebootVm_aroundBody274. The state order
 * is fixed: VmInstanceBase, Message, Completion, JoinPoint. A wrong type in any slot fails the
 * cast in run. run ignores its own args and returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.Message;

public class VmInstanceBase$AjcClosure275 extends AroundClosure {
    public VmInstanceBase$AjcClosure275(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.rebootVm_aroundBody274((VmInstanceBase) state[0], (Message) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
