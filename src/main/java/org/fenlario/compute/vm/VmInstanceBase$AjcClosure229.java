/*
 * Lets around advice proceed into the handle body for APIGetVmMigrationCandidateHostsMsg,
 * replaying the instance, message and join point captured at construction.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmMigrationCandidateHostsMsg;

public class VmInstanceBase$AjcClosure229 extends AroundClosure {
    public VmInstanceBase$AjcClosure229(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Any value from the body is discarded, and null goes back to the caller of run.
        VmInstanceBase.handle_aroundBody228((VmInstanceBase)state[0], (APIGetVmMigrationCandidateHostsMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
