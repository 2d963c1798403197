/*
 * Lets AspectJ around advice proceed into
 * VmInstanceBase.finishExpungeAfterVmResourceCascade_aroundBody30. It reads five state slots in
 * fixed order: VmInstanceBase, VmInstanceInventory, a String, Completion and JoinPoint. run
 * ignores its own args and returns null, leaving the outcome to the completion.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmInstanceInventory;

public class VmInstanceBase$AjcClosure31 extends AroundClosure {
    public VmInstanceBase$AjcClosure31(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.finishExpungeAfterVmResourceCascade_aroundBody30((VmInstanceBase) state[0], (VmInstanceInventory) state[1], (java.lang.String) state[2], (Completion) state[3], (JoinPoint) state[4]);
        return null;
    }
}
