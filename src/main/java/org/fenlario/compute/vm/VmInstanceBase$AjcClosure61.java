/*
 * Replays attachNic_aroundBody60 with a Message, a List and a ReturnValueCompletion, taken in
 * order from five stored slots.
 */
package org.fenlario.compute.vm;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.message.Message;

public class VmInstanceBase$AjcClosure61 extends AroundClosure {
    public VmInstanceBase$AjcClosure61(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The raw List cast does not check element types, and slot 4 holds the JoinPoint.
        VmInstanceBase.attachNic_aroundBody60((VmInstanceBase)state[0],(Message)state[1],(List)state[2],(ReturnValueCompletion)state[3],(JoinPoint)state[4]);
        return null;
    }
}
