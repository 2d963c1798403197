/*
 * Proceeds into the ChangeVmStateMsg handler body, handle_aroundBody88, from around advice; the
 * super constructor keeps the given array as the closure's state.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.ChangeVmStateMsg;

public class VmInstanceBase$AjcClosure89 extends AroundClosure {
    public VmInstanceBase$AjcClosure89(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        VmInstanceBase.handle_aroundBody88((VmInstanceBase)state[0],(ChangeVmStateMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
