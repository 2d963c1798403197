/*
 * Runs detachVolume when around advice proceeds, with the instance, DetachDataVolumeFromVmMsg,
 * completion and join point captured when the closure was built.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.DetachDataVolumeFromVmMsg;

public class VmInstanceBase$AjcClosure249 extends AroundClosure {
    public VmInstanceBase$AjcClosure249(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // A slot of the wrong type makes its cast throw ClassCastException before the body is
        // entered; the args parameter of run is unused.
        Object[] state = this.state;
        VmInstanceBase.detachVolume_aroundBody248((VmInstanceBase)state[0], (DetachDataVolumeFromVmMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
