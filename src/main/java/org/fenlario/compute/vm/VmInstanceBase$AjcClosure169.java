/*
 * Continues an intercepted APIGetVmSshKeyMsg handler call by calling
 * VmInstanceBase.handle_aroundBody168 with the captured instance, message and join point.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmSshKeyMsg;

public class VmInstanceBase$AjcClosure169 extends AroundClosure {
    public VmInstanceBase$AjcClosure169(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody168((VmInstanceBase) state[0], (APIGetVmSshKeyMsg) state[1], (JoinPoint) state[2]);
        // Always null, since the delegated body returns nothing.
        return null;
    }
}
