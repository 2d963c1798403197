/*
 * Resumes an intercepted APIChangeVmNicStateMsg handler call by calling
 * VmInstanceBase.handle_aroundBody206 with the instance, message and join point held in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIChangeVmNicStateMsg;

public class VmInstanceBase$AjcClosure207 extends AroundClosure {
    public VmInstanceBase$AjcClosure207(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run argument goes unused.
        VmInstanceBase.handle_aroundBody206((VmInstanceBase) state[0], (APIChangeVmNicStateMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
