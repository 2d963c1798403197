/*
 * Wraps the setBootVolume call, holding the instance, the APISetVmBootVolumeMsg, a Completion and
 * the join point, so AspectJ advice can proceed into setBootVolume_aroundBody154.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.APISetVmBootVolumeMsg;

public class VmInstanceBase$AjcClosure155 extends AroundClosure {
    public VmInstanceBase$AjcClosure155(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Four slots are read here because the Completion sits between the message and the join
        // point.
        VmInstanceBase.setBootVolume_aroundBody154((VmInstanceBase) state[0], (APISetVmBootVolumeMsg) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
