/*
 * Lets around advice proceed into the InstantiateNewCreatedVmInstanceMsg handler body,
 * handle_aroundBody90, rebuilding the call from the state array supplied at construction.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.InstantiateNewCreatedVmInstanceMsg;

public class VmInstanceBase$AjcClosure91 extends AroundClosure {
    public VmInstanceBase$AjcClosure91(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // Nothing is handed back to the advice: run yields null whatever args holds.
        VmInstanceBase.handle_aroundBody90((VmInstanceBase)state[0],(InstantiateNewCreatedVmInstanceMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
