/*
 * Replays attachNicInQueue_aroundBody64 with a VmInstanceMessage, a String, a boolean and a
 * ReturnValueCompletion taken from six stored slots.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.VmInstanceMessage;

public class VmInstanceBase$AjcClosure65 extends AroundClosure {
    public VmInstanceBase$AjcClosure65(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The boolean is stored boxed in state[3], and Conversions.booleanValue turns it back into
        // a primitive for the call.
        VmInstanceBase.attachNicInQueue_aroundBody64((VmInstanceBase)state[0],(VmInstanceMessage)state[1],(String)state[2],Conversions.booleanValue(state[3]),(ReturnValueCompletion)state[4],(JoinPoint)state[5]);
        return null;
    }
}
