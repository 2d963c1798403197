/*
 * Runs the handle body for APIChangeInstanceOfferingMsg when around advice proceeds, using the
 * argument array the constructor hands to AroundClosure.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIChangeInstanceOfferingMsg;

public class VmInstanceBase$AjcClosure215 extends AroundClosure {
    public VmInstanceBase$AjcClosure215(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Expects instance, message and join point in slots 0 to 2; the args parameter is not
        // read.
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody214((VmInstanceBase)state[0], (APIChangeInstanceOfferingMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
