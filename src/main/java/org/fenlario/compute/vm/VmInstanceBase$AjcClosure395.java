/*
 * Replays lambda$39_aroundBody394, which takes two Lists, an AllocateIpMsg and a WhileCompletion,
 * from six stored slots.
 */
package org.fenlario.compute.vm;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.network.l3.AllocateIpMsg;

public class VmInstanceBase$AjcClosure395 extends AroundClosure {
    public VmInstanceBase$AjcClosure395(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The Lists are cast raw, so this cast does not check their element types.
        VmInstanceBase.lambda$39_aroundBody394((VmInstanceBase)state[0],(List)state[1],(List)state[2],(AllocateIpMsg)state[3],(WhileCompletion)state[4],(JoinPoint)state[5]);
        return null;
    }
}
