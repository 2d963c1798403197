/*
 * Replays handle_aroundBody48 for a ChangeVmMetaDataMsg; the constructor keeps the argument array
 * and run unpacks it when the advice proceeds.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.ChangeVmMetaDataMsg;

public class VmInstanceBase$AjcClosure49 extends AroundClosure {
    public VmInstanceBase$AjcClosure49(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order is receiver, message, JoinPoint; the run argument is not read.
        VmInstanceBase.handle_aroundBody48((VmInstanceBase)state[0],(ChangeVmMetaDataMsg)state[1],(JoinPoint)state[2]);
        return null;
    }
}
