/*
 * Runs the handle body for APIGetVmAttachableDataVolumeMsg when around advice proceeds; the
 * constructor stores the arguments and run replays them.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmAttachableDataVolumeMsg;

public class VmInstanceBase$AjcClosure227 extends AroundClosure {
    public VmInstanceBase$AjcClosure227(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Expects instance, message and join point in slots 0 to 2; the args parameter is not
        // read.
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody226((VmInstanceBase)state[0], (APIGetVmAttachableDataVolumeMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
