/*
 * Holds a GetVmStartingCandidateClustersHostsMsg handler call and replays it into
 * VmInstanceBase.handle_aroundBody18 when the surrounding AspectJ around advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.GetVmStartingCandidateClustersHostsMsg;

public class VmInstanceBase$AjcClosure19 extends AroundClosure {
    public VmInstanceBase$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The values come from this.state, not from the run argument.
        VmInstanceBase.handle_aroundBody18((VmInstanceBase) state[0], (GetVmStartingCandidateClustersHostsMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
