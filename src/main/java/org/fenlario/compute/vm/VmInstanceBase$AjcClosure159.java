/*
 * Lets AspectJ around advice resume an intercepted APISetVmSoundTypeMsg handler by passing its
 * stored arguments to VmInstanceBase.handle_aroundBody158.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APISetVmSoundTypeMsg;

public class VmInstanceBase$AjcClosure159 extends AroundClosure {
    public VmInstanceBase$AjcClosure159(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The parameters passed to run are unused; the values come from this.state.
        VmInstanceBase.handle_aroundBody158((VmInstanceBase) state[0], (APISetVmSoundTypeMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
