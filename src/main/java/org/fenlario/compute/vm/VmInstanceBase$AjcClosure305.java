/*
 * Lets AspectJ around advice proceed into VmInstanceBase.updateVmPriority_aroundBody304. run casts
 * the four state slots back to VmInstanceBase, APIUpdateVmPriorityMsg, Completion and JoinPoint.
 * It ignores its own args, and because it returns null, the outcome travels through the
 * completion.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.APIUpdateVmPriorityMsg;

public class VmInstanceBase$AjcClosure305 extends AroundClosure {
    public VmInstanceBase$AjcClosure305(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.updateVmPriority_aroundBody304((VmInstanceBase) state[0], (APIUpdateVmPriorityMsg) state[1], (Completion) state[2], (JoinPoint) state[3]);
        return null;
    }
}
