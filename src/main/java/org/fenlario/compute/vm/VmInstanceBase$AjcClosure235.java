/*
 * Lets around advice proceed into the afterAttachNic variant that takes a boolean flag; the
 * four-argument variant has its own closure.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmNicInventory;

public class VmInstanceBase$AjcClosure235 extends AroundClosure {
    public VmInstanceBase$AjcClosure235(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 2 holds a boxed flag that Conversions.booleanValue turns back into a primitive,
        // since state is an Object array; slots 0, 1 and 3 hold instance, NIC and completion.
        VmInstanceBase.afterAttachNic_aroundBody234((VmInstanceBase)state[0], (VmNicInventory)state[1], Conversions.booleanValue(state[2]), (Completion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
