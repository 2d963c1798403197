/*
 * Resumes an intercepted APIGetVmConsolePasswordMsg handler call by invoking
 * VmInstanceBase.handle_aroundBody162 with the instance, message and join point held in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmConsolePasswordMsg;

public class VmInstanceBase$AjcClosure163 extends AroundClosure {
    public VmInstanceBase$AjcClosure163(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody162((VmInstanceBase) state[0], (APIGetVmConsolePasswordMsg) state[1], (JoinPoint) state[2]);
        // Null is returned because the delegated body is void.
        return null;
    }
}
