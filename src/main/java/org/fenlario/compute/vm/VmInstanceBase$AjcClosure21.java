/*
 * Wraps getStartingCandidateHosts, holding a NeedReplyMessage and a ReturnValueCompletion with the
 * instance and join point, and forwards them to getStartingCandidateHosts_aroundBody20 when advice
 * proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.message.NeedReplyMessage;

public class VmInstanceBase$AjcClosure21 extends AroundClosure {
    public VmInstanceBase$AjcClosure21(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.getStartingCandidateHosts_aroundBody20((VmInstanceBase) state[0], (NeedReplyMessage) state[1], (ReturnValueCompletion) state[2], (JoinPoint) state[3]);
        // Null is returned in every case because the body is void.
        return null;
    }
}
