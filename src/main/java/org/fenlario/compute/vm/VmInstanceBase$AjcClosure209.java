/*
 * Replays an APIDetachL3NetworkFromVmMsg handler call into VmInstanceBase.handle_aroundBody208
 * once the AspectJ around advice that wraps it proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIDetachL3NetworkFromVmMsg;

public class VmInstanceBase$AjcClosure209 extends AroundClosure {
    public VmInstanceBase$AjcClosure209(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only this.state is read, in the order instance, message, join point.
        VmInstanceBase.handle_aroundBody208((VmInstanceBase) state[0], (APIDetachL3NetworkFromVmMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
