/*
 * Resumes an APIGetVmAttachableL3NetworkMsg handler call by passing the captured instance, message
 * and join point to VmInstanceBase.handle_aroundBody188 when AspectJ advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmAttachableL3NetworkMsg;

public class VmInstanceBase$AjcClosure189 extends AroundClosure {
    public VmInstanceBase$AjcClosure189(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody188((VmInstanceBase) state[0], (APIGetVmAttachableL3NetworkMsg) state[1], (JoinPoint) state[2]);
        // Always null, since the body returns nothing.
        return null;
    }
}
