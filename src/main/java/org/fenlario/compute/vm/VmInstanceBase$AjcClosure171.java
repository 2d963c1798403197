/*
 * Resumes an intercepted APIDeleteVmSshKeyMsg handler call through
 * VmInstanceBase.handle_aroundBody170 when the surrounding AspectJ around advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIDeleteVmSshKeyMsg;

public class VmInstanceBase$AjcClosure171 extends AroundClosure {
    public VmInstanceBase$AjcClosure171(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts follow the fixed slot order of instance, message and join point, and the run
        // argument goes unused.
        VmInstanceBase.handle_aroundBody170((VmInstanceBase) state[0], (APIDeleteVmSshKeyMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
