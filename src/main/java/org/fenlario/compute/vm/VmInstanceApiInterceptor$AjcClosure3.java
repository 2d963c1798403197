/*
 * Wraps VmInstanceApiInterceptor.validate_aroundBody2 in an AspectJ AroundClosure so that advice
 * can run validation of an APIDetachL3NetworkFromVmMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIDetachL3NetworkFromVmMsg;

public class VmInstanceApiInterceptor$AjcClosure3 extends AroundClosure {
    public VmInstanceApiInterceptor$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        org.fenlario.compute.vm.VmInstanceApiInterceptor.validate_aroundBody2((VmInstanceApiInterceptor) args[0],
                (APIDetachL3NetworkFromVmMsg) state[1]);
        // Any result of the validation call is discarded, so run always yields null.
        return null;
    }
}
