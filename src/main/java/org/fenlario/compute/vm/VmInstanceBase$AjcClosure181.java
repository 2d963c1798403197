/*
 * Resumes the APIDetachIsoFromVmInstanceMsg handler by calling VmInstanceBase.handle_aroundBody180
 * with the instance, message and join point captured when the closure was built.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIDetachIsoFromVmInstanceMsg;

public class VmInstanceBase$AjcClosure181 extends AroundClosure {
    public VmInstanceBase$AjcClosure181(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run argument is unused.
        VmInstanceBase.handle_aroundBody180((VmInstanceBase) state[0], (APIDetachIsoFromVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
