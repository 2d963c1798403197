/*
 * Replays a stored DetachNicFromVmMsg and Completion on detachNicInQueueForNoApi_aroundBody38, so
 * an around advice can run the body after its own logic.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.DetachNicFromVmMsg;

public class VmInstanceBase$AjcClosure39 extends AroundClosure {
    public VmInstanceBase$AjcClosure39(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match the array given at construction: state[0] is the VmInstanceBase
        // instance and the JoinPoint comes last.
        VmInstanceBase.detachNicInQueueForNoApi_aroundBody38((VmInstanceBase)state[0],(DetachNicFromVmMsg)state[1],(Completion)state[2],(JoinPoint)state[3]);
        return null;
    }
}
