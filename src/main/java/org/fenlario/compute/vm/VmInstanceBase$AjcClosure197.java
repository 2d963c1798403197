/*
 * Wraps an attachIso call with two Strings and a Completion, and forwards them with the instance
 * and join point to attachIso_aroundBody196 on proceed.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure197 extends AroundClosure {
    public VmInstanceBase$AjcClosure197(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 1 and 2 both hold Strings, so swapping them would still compile but would pass the
        // wrong values.
        VmInstanceBase.attachIso_aroundBody196((VmInstanceBase) state[0], (String) state[1], (String) state[2], (Completion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
