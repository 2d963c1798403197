/*
 * Holds the VmInstanceBase receiver, APIUpdateVmPriorityMsg, Completion and JoinPoint for an
 * around advice, and replays them on access$52_aroundBody386 when the advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.APIUpdateVmPriorityMsg;

public class VmInstanceBase$AjcClosure387 extends AroundClosure {
    public VmInstanceBase$AjcClosure387(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run argument is not used; every value comes from state, which the constructor
        // stored.
        VmInstanceBase.access$52_aroundBody386((VmInstanceBase)state[0],(APIUpdateVmPriorityMsg)state[1],(Completion)state[2],(JoinPoint)state[3]);
        return null;
    }
}
