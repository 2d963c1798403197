/*
 * Replays handle_aroundBody4 for a KvmReportVmShutdownEventMsg with the receiver, message and
 * JoinPoint stored at the join point.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.KvmReportVmShutdownEventMsg;

public class VmInstanceBase$AjcClosure5 extends AroundClosure {
    public VmInstanceBase$AjcClosure5(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads this.state rather than the run argument, so the values are the ones the
        // constructor stored.
        VmInstanceBase.handle_aroundBody4((VmInstanceBase)state[0],(KvmReportVmShutdownEventMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
