/*
 * Wraps VmInstanceApiInterceptor.validate_aroundBody0 in an AspectJ AroundClosure so that advice
 * can run validation of an APIChangeVmNicStateMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIChangeVmNicStateMsg;

public class VmInstanceApiInterceptor$AjcClosure1 extends AroundClosure {
    public VmInstanceApiInterceptor$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The receiver is taken from args[0], but the message is taken from the stored state[1],
        // not from args.
        org.fenlario.compute.vm.VmInstanceApiInterceptor.validate_aroundBody0((VmInstanceApiInterceptor) args[0],
                (APIChangeVmNicStateMsg) state[1]);
        return null;
    }
}
