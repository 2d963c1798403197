/*
 * Holds an intercepted DetachIsoFromVmInstanceMsg handler call and runs
 * VmInstanceBase.handle_aroundBody178 with its stored arguments when AspectJ advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.DetachIsoFromVmInstanceMsg;

public class VmInstanceBase$AjcClosure179 extends AroundClosure {
    public VmInstanceBase$AjcClosure179(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody178((VmInstanceBase) state[0], (DetachIsoFromVmInstanceMsg) state[1], (JoinPoint) state[2]);
        // Null is returned because the delegated body is void.
        return null;
    }
}
