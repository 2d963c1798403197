/*
 * Replays handle_aroundBody80 for a CreateTemplateFromRootVolumeVmMsg from the receiver, message
 * and JoinPoint held in state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.CreateTemplateFromRootVolumeVmMsg;

public class VmInstanceBase$AjcClosure81 extends AroundClosure {
    public VmInstanceBase$AjcClosure81(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run returns null after the call, so a proceed through this closure gets null back.
        VmInstanceBase.handle_aroundBody80((VmInstanceBase)state[0],(CreateTemplateFromRootVolumeVmMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
