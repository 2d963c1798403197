/*
 * Replays getVmMigrationTargetHost_aroundBody50 with a Message and a ReturnValueCompletion,
 * unpacked from four stored slots.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.message.Message;

public class VmInstanceBase$AjcClosure51 extends AroundClosure {
    public VmInstanceBase$AjcClosure51(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 is cast only to Message, so any Message subtype passes; run itself returns null.
        VmInstanceBase.getVmMigrationTargetHost_aroundBody50((VmInstanceBase)state[0],(Message)state[1],(ReturnValueCompletion)state[2],(JoinPoint)state[3]);
        return null;
    }
}
