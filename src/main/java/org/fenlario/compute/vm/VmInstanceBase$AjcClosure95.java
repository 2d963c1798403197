/*
 * Resumes the APIUpdateTemplatedVmInstanceMsg handler body, handle_aroundBody94, when the around
 * advice proceeds, using the instance, message and join point held in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIUpdateTemplatedVmInstanceMsg;

public class VmInstanceBase$AjcClosure95 extends AroundClosure {
    public VmInstanceBase$AjcClosure95(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // A ClassCastException is thrown if any state slot holds a value of a different type.
        VmInstanceBase.handle_aroundBody94((VmInstanceBase)state[0],(APIUpdateTemplatedVmInstanceMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
