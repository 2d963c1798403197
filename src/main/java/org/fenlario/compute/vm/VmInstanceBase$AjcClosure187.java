/*
 * Wraps getAttachableL3NetworkWhenClusterUuidSetNull and returns its result, taking the instance
 * from args[0] of run and the List from state slot 1.
 */
package org.fenlario.compute.vm;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;

public class VmInstanceBase$AjcClosure187 extends AroundClosure {
    public VmInstanceBase$AjcClosure187(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return VmInstanceBase.getAttachableL3NetworkWhenClusterUuidSetNull_aroundBody186((VmInstanceBase) args[0], (List) state[1]);
    }
}
