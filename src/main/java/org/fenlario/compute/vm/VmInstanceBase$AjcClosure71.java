/*
 * Replays handle_aroundBody70 for a VmInstanceDeletionMsg, using the receiver, message and
 * JoinPoint stored at construction.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.VmInstanceDeletionMsg;

public class VmInstanceBase$AjcClosure71 extends AroundClosure {
    public VmInstanceBase$AjcClosure71(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run argument is ignored, and only this.state feeds the call.
        VmInstanceBase.handle_aroundBody70((VmInstanceBase)state[0],(VmInstanceDeletionMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
