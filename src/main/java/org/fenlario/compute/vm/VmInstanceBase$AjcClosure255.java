/*
 * Calls doMigrateVm when around advice proceeds, with a MigrateVmMessage and a completion captured
 * at construction; migrateVm has its own closure with the same argument types.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.MigrateVmMessage;

public class VmInstanceBase$AjcClosure255 extends AroundClosure {
    public VmInstanceBase$AjcClosure255(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Any result of the body is dropped, and null is returned to the caller of run.
        Object[] state = this.state;
        VmInstanceBase.doMigrateVm_aroundBody254((VmInstanceBase)state[0], (MigrateVmMessage)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
