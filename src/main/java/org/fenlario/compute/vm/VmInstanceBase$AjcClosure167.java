/*
 * Holds an APISetVmSshKeyMsg handler call so AspectJ around advice can continue it, forwarding the
 * stored arguments to VmInstanceBase.handle_aroundBody166.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APISetVmSshKeyMsg;

public class VmInstanceBase$AjcClosure167 extends AroundClosure {
    public VmInstanceBase$AjcClosure167(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only this.state is read; the run argument is ignored.
        VmInstanceBase.handle_aroundBody166((VmInstanceBase) state[0], (APISetVmSshKeyMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
