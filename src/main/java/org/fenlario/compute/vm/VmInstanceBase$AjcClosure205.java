/*
 * Wraps a detachNicInQueue call, holding a NeedReplyMessage, a String and a ReturnValueCompletion,
 * and forwards them with the instance and join point to detachNicInQueue_aroundBody204.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.message.NeedReplyMessage;

public class VmInstanceBase$AjcClosure205 extends AroundClosure {
    public VmInstanceBase$AjcClosure205(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.detachNicInQueue_aroundBody204((VmInstanceBase) state[0], (NeedReplyMessage) state[1], (String) state[2], (ReturnValueCompletion) state[3], (JoinPoint) state[4]);
        // run always returns null; no result of the body is passed back here.
        return null;
    }
}
