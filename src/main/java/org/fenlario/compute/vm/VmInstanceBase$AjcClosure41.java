/*
 * Replays handle_aroundBody40 for a DetachNicFromVmMsg: three slots (receiver, message and
 * JoinPoint) are cast from state and passed on.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.DetachNicFromVmMsg;

public class VmInstanceBase$AjcClosure41 extends AroundClosure {
    public VmInstanceBase$AjcClosure41(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // No callback slot is stored for this body.
        VmInstanceBase.handle_aroundBody40((VmInstanceBase)state[0],(DetachNicFromVmMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
