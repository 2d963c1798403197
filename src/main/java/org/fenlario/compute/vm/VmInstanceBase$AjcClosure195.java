/*
 * Lets AspectJ around advice resume the APIAttachIsoToVmInstanceMsg handler by forwarding the
 * stored instance, message and join point to VmInstanceBase.handle_aroundBody194.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIAttachIsoToVmInstanceMsg;

public class VmInstanceBase$AjcClosure195 extends AroundClosure {
    public VmInstanceBase$AjcClosure195(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are not read.
        VmInstanceBase.handle_aroundBody194((VmInstanceBase) state[0], (APIAttachIsoToVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
