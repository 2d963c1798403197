/*
 * Replays handle_aroundBody58 for a MigrateVmMsg from the receiver, message and JoinPoint stored
 * in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.MigrateVmMsg;

public class VmInstanceBase$AjcClosure59 extends AroundClosure {
    public VmInstanceBase$AjcClosure59(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The call runs synchronously on whichever thread invokes run.
        VmInstanceBase.handle_aroundBody58((VmInstanceBase)state[0],(MigrateVmMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
