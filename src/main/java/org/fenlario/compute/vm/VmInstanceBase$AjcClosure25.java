/*
 * Lets around advice proceed into changeVmIp, passing a String, a Map, a completion and the join
 * point from the stored state.
 */
package org.fenlario.compute.vm;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure25 extends AroundClosure {
    public VmInstanceBase$AjcClosure25(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The Map is cast raw, so its key and value types are not checked here.
        Object[] state = this.state;
        VmInstanceBase.changeVmIp_aroundBody24((VmInstanceBase)state[0], (String)state[1], (Map)state[2], (Completion)state[3], (JoinPoint)state[4]);
        return null;
    }
}
