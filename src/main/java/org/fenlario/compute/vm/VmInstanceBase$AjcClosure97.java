/*
 * Holds the captured call to the APIDeleteTemplatedVmInstanceMsg handler and, on run, invokes
 * handle_aroundBody96 with it, returning null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIDeleteTemplatedVmInstanceMsg;

public class VmInstanceBase$AjcClosure97 extends AroundClosure {
    public VmInstanceBase$AjcClosure97(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The args parameter is unused, so only the state given to the constructor decides the
        // call.
        VmInstanceBase.handle_aroundBody96((VmInstanceBase)state[0],(APIDeleteTemplatedVmInstanceMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
