/*
 * Lets AspectJ around advice continue an APIRecoverVmInstanceMsg handler call by passing the
 * stored arguments to VmInstanceBase.handle_aroundBody174.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIRecoverVmInstanceMsg;

public class VmInstanceBase$AjcClosure175 extends AroundClosure {
    public VmInstanceBase$AjcClosure175(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Arguments given to run are ignored; only the state stored at construction is used.
        VmInstanceBase.handle_aroundBody174((VmInstanceBase) state[0], (APIRecoverVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
