/*
 * Replays handle_aroundBody44 for a DeleteL3NetworkFromVmNicMsg, casting the three stored slots
 * back to their types when an around advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.DeleteL3NetworkFromVmNicMsg;

public class VmInstanceBase$AjcClosure45 extends AroundClosure {
    public VmInstanceBase$AjcClosure45(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A state array with fewer than three elements makes this throw
        // ArrayIndexOutOfBoundsException.
        VmInstanceBase.handle_aroundBody44((VmInstanceBase)state[0],(DeleteL3NetworkFromVmNicMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
