/*
 * Same replay pattern with a String in slot 1: run passes the stored receiver, String, Completion
 * and JoinPoint to access$53_aroundBody388.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure389 extends AroundClosure {
    public VmInstanceBase$AjcClosure389(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.access$53_aroundBody388((VmInstanceBase)state[0],(String)state[1],(Completion)state[2],(JoinPoint)state[3]);
        // run always returns null, so a proceed through this closure gets null back.
        return null;
    }
}
