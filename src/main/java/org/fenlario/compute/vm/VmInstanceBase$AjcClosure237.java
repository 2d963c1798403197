/*
 * Runs the afterAttachNic variant that takes no flag when around advice proceeds, replaying
 * instance, NIC inventory, completion and join point from the stored state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmNicInventory;

public class VmInstanceBase$AjcClosure237 extends AroundClosure {
    public VmInstanceBase$AjcClosure237(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads only slots 0 to 3; the args parameter of run is not used.
        VmInstanceBase.afterAttachNic_aroundBody236((VmInstanceBase)state[0], (VmNicInventory)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
