/*
 * Replays lambda$48_aroundBody396 with a List, a FlattenVmInstanceMsg, a VolumeVO and a
 * WhileCompletion taken from the state array, for an around advice that proceeds.
 */
package org.fenlario.compute.vm;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.vm.FlattenVmInstanceMsg;
import org.fenlario.header.volume.VolumeVO;

public class VmInstanceBase$AjcClosure397 extends AroundClosure {
    public VmInstanceBase$AjcClosure397(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Six slots: the receiver at 0 and the JoinPoint at 5; the raw List cast checks only that
        // slot 1 is a List.
        VmInstanceBase.lambda$48_aroundBody396((VmInstanceBase)state[0],(List)state[1],(FlattenVmInstanceMsg)state[2],(VolumeVO)state[3],(WhileCompletion)state[4],(JoinPoint)state[5]);
        return null;
    }
}
