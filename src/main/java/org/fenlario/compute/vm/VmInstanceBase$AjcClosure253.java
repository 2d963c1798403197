/*
 * Lets around advice proceed into migrateVm; the doMigrateVm body, which takes the same argument
 * types, has a separate closure.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.MigrateVmMessage;

public class VmInstanceBase$AjcClosure253 extends AroundClosure {
    public VmInstanceBase$AjcClosure253(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot order is instance, MigrateVmMessage, completion and join point; the args parameter
        // is not read.
        Object[] state = this.state;
        VmInstanceBase.migrateVm_aroundBody252((VmInstanceBase)state[0], (MigrateVmMessage)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
