/*
 * Defers an APISetVmConsolePasswordMsg handler call until AspectJ around advice proceeds, then
 * runs VmInstanceBase.handle_aroundBody156 with the stored arguments.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APISetVmConsolePasswordMsg;

public class VmInstanceBase$AjcClosure157 extends AroundClosure {
    public VmInstanceBase$AjcClosure157(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array given to the constructor: instance, message, join
        // point.
        VmInstanceBase.handle_aroundBody156((VmInstanceBase) state[0], (APISetVmConsolePasswordMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
