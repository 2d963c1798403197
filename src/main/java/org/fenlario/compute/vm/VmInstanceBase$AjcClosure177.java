/*
 * Replays an intercepted APIExpungeVmInstanceMsg handler call into
 * VmInstanceBase.handle_aroundBody176 once AspectJ around advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIExpungeVmInstanceMsg;

public class VmInstanceBase$AjcClosure177 extends AroundClosure {
    public VmInstanceBase$AjcClosure177(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 is the target instance, slot 1 the message and slot 2 the join point.
        VmInstanceBase.handle_aroundBody176((VmInstanceBase) state[0], (APIExpungeVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
