/*
 * Replays a captured APISetVmQxlMemoryMsg handler call into VmInstanceBase.handle_aroundBody160
 * once the wrapping AspectJ around advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APISetVmQxlMemoryMsg;

public class VmInstanceBase$AjcClosure161 extends AroundClosure {
    public VmInstanceBase$AjcClosure161(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // A value of the wrong type in any state slot raises ClassCastException here.
        VmInstanceBase.handle_aroundBody160((VmInstanceBase) state[0], (APISetVmQxlMemoryMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
