/*
 * Captures an APISetVmBootVolumeMsg handler call so the AspectJ runtime can resume it later
 * through VmInstanceBase.handle_aroundBody152 when advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APISetVmBootVolumeMsg;

public class VmInstanceBase$AjcClosure153 extends AroundClosure {
    public VmInstanceBase$AjcClosure153(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody152((VmInstanceBase) state[0], (APISetVmBootVolumeMsg) state[1], (JoinPoint) state[2]);
        // The body returns nothing, so proceeding always yields null.
        return null;
    }
}
