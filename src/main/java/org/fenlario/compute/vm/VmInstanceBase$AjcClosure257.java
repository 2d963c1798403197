/*
 * Lets around advice proceed into the handle body for CancelMigrateVmMsg by unpacking the stored
 * state array.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.CancelMigrateVmMsg;

public class VmInstanceBase$AjcClosure257 extends AroundClosure {
    public VmInstanceBase$AjcClosure257(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Expects instance, message and join point in slots 0 to 2; a slot of the wrong type
        // throws ClassCastException.
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody256((VmInstanceBase)state[0], (CancelMigrateVmMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
