/*
 * Lets AspectJ around advice proceed into VmInstanceBase.handle_aroundBody26. run ignores its args
 * and casts the captured state back, in order, to the VmInstanceBase, ExpungeVmMsg and JoinPoint,
 * then returns null.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.ExpungeVmMsg;

public class VmInstanceBase$AjcClosure27 extends AroundClosure {
    public VmInstanceBase$AjcClosure27(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        VmInstanceBase.handle_aroundBody26((VmInstanceBase) state[0], (ExpungeVmMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
