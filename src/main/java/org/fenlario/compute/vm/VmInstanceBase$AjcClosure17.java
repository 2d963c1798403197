/*
 * Defers the APIGetVmStartingCandidateClustersHostsMsg handler until AspectJ around advice
 * proceeds, then hands the stored instance, message and join point to
 * VmInstanceBase.handle_aroundBody16.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmStartingCandidateClustersHostsMsg;

public class VmInstanceBase$AjcClosure17 extends AroundClosure {
    public VmInstanceBase$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The AroundClosure constructor keeps the array as this.state, and it is read here
        // unchanged.
        VmInstanceBase.handle_aroundBody16((VmInstanceBase) state[0], (APIGetVmStartingCandidateClustersHostsMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
