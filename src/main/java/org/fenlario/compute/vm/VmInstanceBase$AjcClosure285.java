/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody284. run ignores its
 * args and casts the stored state back to VmInstanceBase, APIPauseVmInstanceMsg and JoinPoint, in
 * that order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIPauseVmInstanceMsg;

public class VmInstanceBase$AjcClosure285 extends AroundClosure {
    public VmInstanceBase$AjcClosure285(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody284((VmInstanceBase) state[0], (APIPauseVmInstanceMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
