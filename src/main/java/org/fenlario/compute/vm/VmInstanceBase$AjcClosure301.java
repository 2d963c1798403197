/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody300. run ignores its
 * args and casts the stored state back to VmInstanceBase, APIFstrimVmMsg and JoinPoint, in that
 * order, then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIFstrimVmMsg;

public class VmInstanceBase$AjcClosure301 extends AroundClosure {
    public VmInstanceBase$AjcClosure301(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody300((VmInstanceBase) state[0], (APIFstrimVmMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
