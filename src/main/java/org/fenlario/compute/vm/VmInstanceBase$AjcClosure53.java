/*
 * Replays handle_aroundBody52 for a GetVmMigrationTargetHostMsg from the receiver, message and
 * JoinPoint stored in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.GetVmMigrationTargetHostMsg;

public class VmInstanceBase$AjcClosure53 extends AroundClosure {
    public VmInstanceBase$AjcClosure53(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run returns null whatever the body does.
        VmInstanceBase.handle_aroundBody52((VmInstanceBase)state[0],(GetVmMigrationTargetHostMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
