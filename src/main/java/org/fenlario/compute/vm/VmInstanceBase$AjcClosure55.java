/*
 * Replays handle_aroundBody54 for an AttachDataVolumeToVmMsg, so an around advice can proceed into
 * the body with the arguments stored at construction.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.AttachDataVolumeToVmMsg;

public class VmInstanceBase$AjcClosure55 extends AroundClosure {
    public VmInstanceBase$AjcClosure55(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // There are three slots: receiver, message and JoinPoint.
        VmInstanceBase.handle_aroundBody54((VmInstanceBase)state[0],(AttachDataVolumeToVmMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
