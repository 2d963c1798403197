/*
 * Replays handle_aroundBody56 for a DetachDataVolumeFromVmMsg; run casts the three stored slots
 * and calls the body.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.DetachDataVolumeFromVmMsg;

public class VmInstanceBase$AjcClosure57 extends AroundClosure {
    public VmInstanceBase$AjcClosure57(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A null slot passes its cast and reaches the body as null.
        VmInstanceBase.handle_aroundBody56((VmInstanceBase)state[0],(DetachDataVolumeFromVmMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
