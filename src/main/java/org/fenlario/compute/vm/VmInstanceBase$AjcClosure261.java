/*
 * Lets around advice proceed into provisionAfterStartVm, passing the VmInstanceSpec and a
 * NoErrorCompletion from the stored state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.vm.VmInstanceSpec;

public class VmInstanceBase$AjcClosure261 extends AroundClosure {
    public VmInstanceBase$AjcClosure261(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slots 0 to 3 hold instance, spec, completion and join point; a slot of the wrong type
        // makes its cast throw ClassCastException.
        Object[] state = this.state;
        VmInstanceBase.provisionAfterStartVm_aroundBody260((VmInstanceBase)state[0], (VmInstanceSpec)state[1], (NoErrorCompletion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
