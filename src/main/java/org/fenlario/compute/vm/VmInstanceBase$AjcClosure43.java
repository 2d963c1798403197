/*
 * Replays handle_aroundBody42 for an AddL3NetworkToVmNicMsg, using the receiver, message and
 * JoinPoint stored in state at construction.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.AddL3NetworkToVmNicMsg;

public class VmInstanceBase$AjcClosure43 extends AroundClosure {
    public VmInstanceBase$AjcClosure43(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run argument is unused, and run returns null after the call.
        VmInstanceBase.handle_aroundBody42((VmInstanceBase)state[0],(AddL3NetworkToVmNicMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
