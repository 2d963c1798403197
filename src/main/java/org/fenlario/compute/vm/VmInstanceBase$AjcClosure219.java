/*
 * Calls doVmInstanceUpdate with the arguments captured at construction when around advice
 * proceeds, and ignores the array passed to run itself.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.UpdateVmInstanceMsg;

public class VmInstanceBase$AjcClosure219 extends AroundClosure {
    public VmInstanceBase$AjcClosure219(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot 2 must hold a Completion; a value of another type makes the cast throw
        // ClassCastException before the body runs.
        Object[] state = this.state;
        VmInstanceBase.doVmInstanceUpdate_aroundBody218((VmInstanceBase)state[0], (UpdateVmInstanceMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
