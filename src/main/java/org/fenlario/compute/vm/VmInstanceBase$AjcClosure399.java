/*
 * Replays lambda$49_aroundBody398 with two stored Strings and a WhileCompletion; run unpacks the
 * five-slot state array in order.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class VmInstanceBase$AjcClosure399 extends AroundClosure {
    public VmInstanceBase$AjcClosure399(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The two Strings are passed by position, so swapping them in the array would not be
        // caught by the casts.
        VmInstanceBase.lambda$49_aroundBody398((VmInstanceBase)state[0],(String)state[1],(String)state[2],(WhileCompletion)state[3],(JoinPoint)state[4]);
        return null;
    }
}
