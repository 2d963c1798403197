/*
 * Runs the handle body for APIMigrateVmMsg when around advice proceeds, using arguments stored
 * through the AroundClosure constructor.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIMigrateVmMsg;

public class VmInstanceBase$AjcClosure259 extends AroundClosure {
    public VmInstanceBase$AjcClosure259(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The args parameter is not read, and the body's outcome is not returned; run yields null.
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody258((VmInstanceBase)state[0], (APIMigrateVmMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
