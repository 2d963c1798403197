/*
 * Lets AspectJ around advice proceed into VmInstanceBase.reimageVmInstance_aroundBody316. run
 * casts the four state slots back to VmInstanceBase, APIReimageVmInstanceMsg, NoErrorCompletion
 * and JoinPoint. It ignores its own args and returns null, so completion is signalled only through
 * the callback.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.vm.APIReimageVmInstanceMsg;

public class VmInstanceBase$AjcClosure317 extends AroundClosure {
    public VmInstanceBase$AjcClosure317(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.reimageVmInstance_aroundBody316((VmInstanceBase) state[0], (APIReimageVmInstanceMsg) state[1], (NoErrorCompletion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
