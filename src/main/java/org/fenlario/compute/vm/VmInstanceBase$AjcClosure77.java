/*
 * Replays handle_aroundBody76 for a StopVmInstanceMsg, so an around advice can proceed into that
 * body with the stored arguments.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.StopVmInstanceMsg;

public class VmInstanceBase$AjcClosure77 extends AroundClosure {
    public VmInstanceBase$AjcClosure77(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // There are three slots: receiver, message and JoinPoint.
        VmInstanceBase.handle_aroundBody76((VmInstanceBase)state[0],(StopVmInstanceMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
