/*
 * Captures a recoverVm call, holding only the instance, a Completion and the join point, and
 * replays it into recoverVm_aroundBody172 when advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure173 extends AroundClosure {
    public VmInstanceBase$AjcClosure173(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // There is no message slot here.
        VmInstanceBase.recoverVm_aroundBody172((VmInstanceBase) state[0], (Completion) state[1], (JoinPoint) state[2]);
        return null;
    }
}
