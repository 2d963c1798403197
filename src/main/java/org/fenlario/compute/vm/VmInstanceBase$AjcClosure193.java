/*
 * Captures an AttachIsoToVmInstanceMsg handler call and runs VmInstanceBase.handle_aroundBody192
 * with its stored arguments once AspectJ around advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.AttachIsoToVmInstanceMsg;

public class VmInstanceBase$AjcClosure193 extends AroundClosure {
    public VmInstanceBase$AjcClosure193(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order matters: instance, message, join point.
        VmInstanceBase.handle_aroundBody192((VmInstanceBase) state[0], (AttachIsoToVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
