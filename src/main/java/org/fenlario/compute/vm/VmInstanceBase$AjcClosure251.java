/*
 * Runs attachDataVolume when around advice proceeds; that body receives a NoErrorCompletion rather
 * than a Completion.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.vm.AttachDataVolumeToVmMsg;

public class VmInstanceBase$AjcClosure251 extends AroundClosure {
    public VmInstanceBase$AjcClosure251(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slots 0 to 3 hold instance, message, completion and join point; any body result is
        // dropped, and null is returned.
        Object[] state = this.state;
        VmInstanceBase.attachDataVolume_aroundBody250((VmInstanceBase)state[0], (AttachDataVolumeToVmMsg)state[1], (NoErrorCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
