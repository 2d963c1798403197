/*
 * Lets around advice proceed into the changeOffering body, replaying the instance, offering
 * message, completion and join point stored when the closure was built.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.APIChangeInstanceOfferingMsg;

public class VmInstanceBase$AjcClosure217 extends AroundClosure {
    public VmInstanceBase$AjcClosure217(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Any result of the body is dropped, and run returns null.
        VmInstanceBase.changeOffering_aroundBody216((VmInstanceBase)state[0], (APIChangeInstanceOfferingMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
