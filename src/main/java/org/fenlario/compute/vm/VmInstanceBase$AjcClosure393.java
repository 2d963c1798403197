/*
 * Replays an OverlayMessage call on access$55_aroundBody392 with the stored NoErrorCompletion, so
 * an around advice can proceed into it.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.message.OverlayMessage;

public class VmInstanceBase$AjcClosure393 extends AroundClosure {
    public VmInstanceBase$AjcClosure393(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A wrong element type in state throws ClassCastException here, before the body runs.
        VmInstanceBase.access$55_aroundBody392((VmInstanceBase)state[0],(OverlayMessage)state[1],(NoErrorCompletion)state[2],(JoinPoint)state[3]);
        return null;
    }
}
