/*
 * Replays handle_aroundBody78 for a StartVmInstanceMsg from three stored slots when an around
 * advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.StartVmInstanceMsg;

public class VmInstanceBase$AjcClosure79 extends AroundClosure {
    public VmInstanceBase$AjcClosure79(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A wrong type in any slot throws ClassCastException before the body runs.
        VmInstanceBase.handle_aroundBody78((VmInstanceBase)state[0],(StartVmInstanceMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
