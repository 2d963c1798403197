/*
 * Lets an AspectJ around advice proceed into beforeDetachNic: the constructor stores the argument
 * array through AroundClosure, and run unpacks it later.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmNicInventory;

public class VmInstanceBase$AjcClosure211 extends AroundClosure {
    public VmInstanceBase$AjcClosure211(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slots follow the stored order of instance, NIC inventory, completion and join point; a
        // slot of the wrong type throws ClassCastException.
        Object[] state = this.state;
        VmInstanceBase.beforeDetachNic_aroundBody210((VmInstanceBase)state[0], (VmNicInventory)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
