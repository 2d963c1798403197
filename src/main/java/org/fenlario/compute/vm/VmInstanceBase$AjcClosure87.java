/*
 * Holds the captured state for around advice on the DestroyVmInstanceMsg handler and, when run,
 * calls its body handle_aroundBody86.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.DestroyVmInstanceMsg;

public class VmInstanceBase$AjcClosure87 extends AroundClosure {
    public VmInstanceBase$AjcClosure87(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The slot order must match how the state array was filled: instance, message, then join
        // point.
        VmInstanceBase.handle_aroundBody86((VmInstanceBase)state[0],(DestroyVmInstanceMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
