/*
 * Replays attachNic_aroundBody62 for an APIAttachVmNicToVmMsg with its ReturnValueCompletion,
 * unpacking four stored slots when an around advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.APIAttachVmNicToVmMsg;

public class VmInstanceBase$AjcClosure63 extends AroundClosure {
    public VmInstanceBase$AjcClosure63(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run returns null and hands nothing back itself.
        VmInstanceBase.attachNic_aroundBody62((VmInstanceBase)state[0],(APIAttachVmNicToVmMsg)state[1],(ReturnValueCompletion)state[2],(JoinPoint)state[3]);
        return null;
    }
}
