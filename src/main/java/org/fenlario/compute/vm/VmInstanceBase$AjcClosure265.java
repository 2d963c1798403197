/*
 * Lets around advice proceed into instantiateVmFromNewCreate, handing it an
 * InstantiateVmFromNewCreatedStruct, a completion and the join point stored at construction.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure265 extends AroundClosure {
    public VmInstanceBase$AjcClosure265(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // InstantiateVmFromNewCreatedStruct needs no import because it shares the
        // org.fenlario.compute.vm package.
        VmInstanceBase.instantiateVmFromNewCreate_aroundBody264((VmInstanceBase)state[0], (InstantiateVmFromNewCreatedStruct)state[1], (Completion)state[2], (JoinPoint)state[3]);
        // Any result from the body is dropped, and null is returned; slot 2 carries the completion
        // the body receives.
        return null;
    }
}
