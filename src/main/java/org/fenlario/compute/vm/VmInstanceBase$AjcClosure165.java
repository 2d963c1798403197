/*
 * Holds an intercepted APIDeleteVmConsolePasswordMsg handler call; when AspectJ advice proceeds,
 * it calls VmInstanceBase.handle_aroundBody164 with the arguments captured at construction.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIDeleteVmConsolePasswordMsg;

public class VmInstanceBase$AjcClosure165 extends AroundClosure {
    public VmInstanceBase$AjcClosure165(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must hold the VmInstanceBase that the call targets.
        VmInstanceBase.handle_aroundBody164((VmInstanceBase) state[0], (APIDeleteVmConsolePasswordMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
