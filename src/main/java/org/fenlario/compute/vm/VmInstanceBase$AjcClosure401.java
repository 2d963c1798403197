/*
 * Lets an around advice resume lambda$52_aroundBody400, which receives an
 * APIConvertVmInstanceToTemplatedVmInstanceMsg, a FlowTrigger, a
 * ConvertVmInstanceToTemplatedVmExtensionPoint and a WhileCompletion. The constructor stores the
 * arguments, and run casts them back out of state and makes the call.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.vm.APIConvertVmInstanceToTemplatedVmInstanceMsg;
import org.fenlario.header.vm.ConvertVmInstanceToTemplatedVmExtensionPoint;

public class VmInstanceBase$AjcClosure401 extends AroundClosure {
    public VmInstanceBase$AjcClosure401(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] is the VmInstanceBase receiver and state[5] is the JoinPoint; the run argument
        // array is ignored.
        VmInstanceBase.lambda$52_aroundBody400((VmInstanceBase)state[0],(APIConvertVmInstanceToTemplatedVmInstanceMsg)state[1],(FlowTrigger)state[2],(ConvertVmInstanceToTemplatedVmExtensionPoint)state[3],(WhileCompletion)state[4],(JoinPoint)state[5]);
        return null;
    }
}
