/*
 * Passes control from around advice into the detachNic body by unpacking an argument array stored
 * at construction.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure213 extends AroundClosure {
    public VmInstanceBase$AjcClosure213(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order is fixed: instance, a String, four boxed flags, completion and join point;
        // Conversions.booleanValue turns slots 2 to 5 back into primitives because state holds
        // only Objects.
        VmInstanceBase.detachNic_aroundBody212((VmInstanceBase)state[0], (String)state[1], Conversions.booleanValue(state[2]), Conversions.booleanValue(state[3]), Conversions.booleanValue(state[4]), Conversions.booleanValue(state[5]), (Completion)state[6], (JoinPoint)state[7]);
        return null;
    }
}
