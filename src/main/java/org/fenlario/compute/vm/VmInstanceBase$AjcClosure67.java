/*
 * Replays handle_aroundBody66 for a VmAttachNicMsg from the receiver, message and JoinPoint that
 * the constructor stored.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.VmAttachNicMsg;

public class VmInstanceBase$AjcClosure67 extends AroundClosure {
    public VmInstanceBase$AjcClosure67(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 must hold a VmAttachNicMsg or the cast throws ClassCastException.
        VmInstanceBase.handle_aroundBody66((VmInstanceBase)state[0],(VmAttachNicMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
