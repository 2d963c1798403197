/*
 * Runs the handle body for APIAttachVmNicToVmMsg when around advice proceeds, unpacking the stored
 * state array.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIAttachVmNicToVmMsg;

public class VmInstanceBase$AjcClosure233 extends AroundClosure {
    public VmInstanceBase$AjcClosure233(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Any result from the body is dropped, and null is returned to the caller of run.
        VmInstanceBase.handle_aroundBody232((VmInstanceBase)state[0], (APIAttachVmNicToVmMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
