/*
 * Replays handle_aroundBody46 for a LockVmInstanceMsg from the stored receiver, message and
 * JoinPoint; run returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.LockVmInstanceMsg;

public class VmInstanceBase$AjcClosure47 extends AroundClosure {
    public VmInstanceBase$AjcClosure47(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 must hold a LockVmInstanceMsg or the cast throws ClassCastException.
        VmInstanceBase.handle_aroundBody46((VmInstanceBase)state[0],(LockVmInstanceMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
