/*
 * Continues the APIConvertTemplatedVmInstanceToVmInstanceMsg handler from around advice by calling
 * handle_aroundBody98 with the instance, message and join point in state slots 0 to 2.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIConvertTemplatedVmInstanceToVmInstanceMsg;

public class VmInstanceBase$AjcClosure99 extends AroundClosure {
    public VmInstanceBase$AjcClosure99(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        VmInstanceBase.handle_aroundBody98((VmInstanceBase)state[0],(APIConvertTemplatedVmInstanceToVmInstanceMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
