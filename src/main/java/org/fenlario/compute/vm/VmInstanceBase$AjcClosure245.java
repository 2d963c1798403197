/*
 * Calls changeVmNicNetwork when around advice proceeds, replaying the message, NIC inventory, L3
 * network inventory and completion stored at construction.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.network.l3.L3NetworkInventory;
import org.fenlario.header.vm.ChangeVmNicNetworkMsg;
import org.fenlario.header.vm.VmNicInventory;

public class VmInstanceBase$AjcClosure245 extends AroundClosure {
    public VmInstanceBase$AjcClosure245(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Six slots are read in a fixed order; the ReturnValueCompletion is cast raw, so its type
        // argument is not checked here, and run itself returns null.
        Object[] state = this.state;
        VmInstanceBase.changeVmNicNetwork_aroundBody244((VmInstanceBase)state[0], (ChangeVmNicNetworkMsg)state[1], (VmNicInventory)state[2], (L3NetworkInventory)state[3], (ReturnValueCompletion)state[4], (JoinPoint)state[5]);
        return null;
    }
}
