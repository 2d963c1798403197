/*
 * Lets around advice proceed into allocateIp with an L3 network inventory, a NIC inventory and a
 * ReturnValueCompletion taken from the stored state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.network.l3.L3NetworkInventory;
import org.fenlario.header.vm.VmNicInventory;

public class VmInstanceBase$AjcClosure247 extends AroundClosure {
    public VmInstanceBase$AjcClosure247(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The L3 network comes before the NIC here, the reverse of the slot order for
        // changeVmNicNetwork; any body result is dropped, and run returns null.
        Object[] state = this.state;
        VmInstanceBase.allocateIp_aroundBody246((VmInstanceBase)state[0], (L3NetworkInventory)state[1], (VmNicInventory)state[2], (ReturnValueCompletion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
