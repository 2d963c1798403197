/*
 * Wraps a FlattenVmInstanceMsg call that carries a ReturnValueCompletion: run casts the four
 * stored slots and invokes access$54_aroundBody390.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.FlattenVmInstanceMsg;

public class VmInstanceBase$AjcClosure391 extends AroundClosure {
    public VmInstanceBase$AjcClosure391(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run returns null and hands nothing back itself.
        VmInstanceBase.access$54_aroundBody390((VmInstanceBase)state[0],(FlattenVmInstanceMsg)state[1],(ReturnValueCompletion)state[2],(JoinPoint)state[3]);
        return null;
    }
}
