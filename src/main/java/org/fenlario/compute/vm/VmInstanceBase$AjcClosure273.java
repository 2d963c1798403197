/*
 * Lets AspectJ around advice proceed into VmInstanceBase.provisionAfterRebootVm_aroundBody272. run
 * ignores its args and casts the four captured state slots back to VmInstanceBase, VmInstanceSpec,
 * NoErrorCompletion and JoinPoint. The result reaches the caller only through the completion,
 * since run returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.vm.VmInstanceSpec;

public class VmInstanceBase$AjcClosure273 extends AroundClosure {
    public VmInstanceBase$AjcClosure273(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.provisionAfterRebootVm_aroundBody272((VmInstanceBase) state[0], (VmInstanceSpec) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
