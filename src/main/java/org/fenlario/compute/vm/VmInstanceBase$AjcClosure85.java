/*
 * Lets around advice proceed into the RecoverVmInstanceMsg handler body, handle_aroundBody84,
 * using the arguments captured when the closure was built.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.RecoverVmInstanceMsg;

public class VmInstanceBase$AjcClosure85 extends AroundClosure {
    public VmInstanceBase$AjcClosure85(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // Always returns null after the call, and never reads the passed args.
        VmInstanceBase.handle_aroundBody84((VmInstanceBase)state[0],(RecoverVmInstanceMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
