/*
 * Runs the handle body for HaStartVmInstanceMsg when around advice proceeds, unpacking the state
 * array stored through the AroundClosure constructor.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.HaStartVmInstanceMsg;

public class VmInstanceBase$AjcClosure23 extends AroundClosure {
    public VmInstanceBase$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // A slot of the wrong type makes its cast throw ClassCastException before the body is
        // entered.
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody22((VmInstanceBase)state[0], (HaStartVmInstanceMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
