/*
 * Wraps checkIfIsoAttachable, taking the instance from the run argument and the String from stored
 * state slot 1; null is always returned.
 */
package org.fenlario.compute.vm;

import org.aspectj.runtime.internal.AroundClosure;

public class VmInstanceBase$AjcClosure199 extends AroundClosure {
    public VmInstanceBase$AjcClosure199(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.checkIfIsoAttachable_aroundBody198((VmInstanceBase) args[0], (String) state[1]);
        return null;
    }
}
