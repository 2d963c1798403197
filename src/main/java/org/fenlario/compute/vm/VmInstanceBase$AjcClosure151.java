/*
 * Stores one intercepted APISetVmBootOrderMsg handler call and, when AspectJ around advice
 * proceeds, replays it into VmInstanceBase.handle_aroundBody150.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APISetVmBootOrderMsg;

public class VmInstanceBase$AjcClosure151 extends AroundClosure {
    public VmInstanceBase$AjcClosure151(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots come from the state stored at construction; the run argument is ignored.
        VmInstanceBase.handle_aroundBody150((VmInstanceBase) state[0], (APISetVmBootOrderMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
