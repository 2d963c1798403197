/*
 * Resumes executeCrashStrategy_aroundBody8 from around advice, passing the captured instance,
 * Message and Completion, then the join point.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.Message;

public class VmInstanceBase$AjcClosure9 extends AroundClosure {
    public VmInstanceBase$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // This closure reads four state slots rather than three, because the wrapped method takes
        // two arguments before the join point.
        VmInstanceBase.executeCrashStrategy_aroundBody8((VmInstanceBase)state[0],(Message)state[1],(Completion)state[2],(JoinPoint)state[3]);
        return null;
    }
}
