/*
 * Lets around advice proceed into the handle body for APIDestroyVmInstanceMsg, replaying the
 * arguments captured when the closure was built.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIDestroyVmInstanceMsg;

public class VmInstanceBase$AjcClosure269 extends AroundClosure {
    public VmInstanceBase$AjcClosure269(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // A slot of the wrong type throws ClassCastException before the body runs; any body result
        // is dropped, and null is returned.
        VmInstanceBase.handle_aroundBody268((VmInstanceBase)state[0], (APIDestroyVmInstanceMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
