/*
 * Replays handle_aroundBody74 for a RebootVmInstanceMsg from the receiver, message and JoinPoint
 * kept in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.RebootVmInstanceMsg;

public class VmInstanceBase$AjcClosure75 extends AroundClosure {
    public VmInstanceBase$AjcClosure75(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts follow the order in which the constructor received the array.
        VmInstanceBase.handle_aroundBody74((VmInstanceBase)state[0],(RebootVmInstanceMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
