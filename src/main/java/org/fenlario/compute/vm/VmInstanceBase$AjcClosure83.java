/*
 * Lets around advice proceed into the AttachNicToVmMsg handler body, handle_aroundBody82,
 * rebuilding the call from the state array given at construction.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.AttachNicToVmMsg;

public class VmInstanceBase$AjcClosure83 extends AroundClosure {
    public VmInstanceBase$AjcClosure83(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // Reads the instance, message and join point from fixed state slots 0 to 2, and ignores
        // the run arguments.
        VmInstanceBase.handle_aroundBody82((VmInstanceBase)state[0],(AttachNicToVmMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
