/*
 * Resumes the original body of lambda$27 with a string, a JPA Tuple row and a WhileCompletion
 * taken from state.
 */
package org.fenlario.compute.vm;

import javax.persistence.Tuple;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;

public class VmInstanceManagerImpl$AjcClosure49 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure49 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Slots 1 to 4 hold the string, the Tuple, the WhileCompletion and the join point; the
        // body yields no value.
        VmInstanceManagerImpl.lambda$27_aroundBody48((VmInstanceManagerImpl)_state[0], (String)_state[1], (Tuple)_state[2], (WhileCompletion)_state[3], (JoinPoint)_state[4]);
        return null;
    }
}
