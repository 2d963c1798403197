/*
 * Wraps a doDetachNic call that holds a VmNicInventory, two booleans and a Completion, and
 * forwards them with the instance and join point to doDetachNic_aroundBody200.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmNicInventory;

public class VmInstanceBase$AjcClosure201 extends AroundClosure {
    public VmInstanceBase$AjcClosure201(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Conversions.booleanValue unboxes the booleans kept as objects in slots 2 and 3.
        VmInstanceBase.doDetachNic_aroundBody200((VmInstanceBase) state[0], (VmNicInventory) state[1], Conversions.booleanValue(state[2]), Conversions.booleanValue(state[3]), (Completion) state[4], (JoinPoint) state[5]);
        return null;
    }
}
