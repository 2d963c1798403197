/*
 * Lets around advice proceed into afterDetachNic, which takes a boolean flag between the NIC
 * inventory and the completion.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmNicInventory;

public class VmInstanceBase$AjcClosure239 extends AroundClosure {
    public VmInstanceBase$AjcClosure239(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 2 is a boxed flag unwrapped by Conversions.booleanValue, because the state array
        // holds only Objects; slot 4 carries the join point, which is passed last to the body.
        VmInstanceBase.afterDetachNic_aroundBody238((VmInstanceBase)state[0], (VmNicInventory)state[1], Conversions.booleanValue(state[2]), (Completion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
