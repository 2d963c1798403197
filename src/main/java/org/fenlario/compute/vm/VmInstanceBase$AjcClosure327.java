/*
 * Lets AspectJ around advice proceed into VmInstanceBase.flattenVm_aroundBody326. run casts the
 * four state slots back to VmInstanceBase, FlattenVmInstanceMsg, ReturnValueCompletion and
 * JoinPoint. Any value is delivered through that completion, because run itself returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.FlattenVmInstanceMsg;

public class VmInstanceBase$AjcClosure327 extends AroundClosure {
    public VmInstanceBase$AjcClosure327(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.flattenVm_aroundBody326((VmInstanceBase) state[0], (FlattenVmInstanceMsg) state[1], (ReturnValueCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
