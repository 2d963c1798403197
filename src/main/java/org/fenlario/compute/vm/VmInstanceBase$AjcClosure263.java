/*
 * Calls startVm when around advice proceeds; its message slot is typed as the general Message, so
 * any message subtype passes the cast.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.Message;

public class VmInstanceBase$AjcClosure263 extends AroundClosure {
    public VmInstanceBase$AjcClosure263(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Reads slots 0 to 3 in order; the args parameter of run is unused, and null is returned.
        Object[] state = this.state;
        VmInstanceBase.startVm_aroundBody262((VmInstanceBase)state[0], (Message)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
