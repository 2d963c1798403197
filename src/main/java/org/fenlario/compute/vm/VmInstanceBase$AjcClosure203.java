/*
 * Wraps the longer doDetachNic overload, which carries a VmNicInventory, four booleans and a
 * Completion, and replays them with the instance and join point into doDetachNic_aroundBody202.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmNicInventory;

public class VmInstanceBase$AjcClosure203 extends AroundClosure {
    public VmInstanceBase$AjcClosure203(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 2 to 5 hold boxed booleans that Conversions.booleanValue unboxes, and their order
        // must match the body's parameter order.
        VmInstanceBase.doDetachNic_aroundBody202((VmInstanceBase) state[0], (VmNicInventory) state[1],
                Conversions.booleanValue(state[2]), Conversions.booleanValue(state[3]), Conversions.booleanValue(state[4]),
                Conversions.booleanValue(state[5]), (Completion) state[6], (JoinPoint) state[7]);
        return null;
    }
}
