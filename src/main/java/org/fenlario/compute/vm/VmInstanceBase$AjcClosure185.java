/*
 * Wraps getAttachableL3Network and returns its result; the instance comes from the run argument,
 * while the String comes from stored state slot 1.
 */
package org.fenlario.compute.vm;

import org.aspectj.runtime.internal.AroundClosure;

public class VmInstanceBase$AjcClosure185 extends AroundClosure {
    public VmInstanceBase$AjcClosure185(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return VmInstanceBase.getAttachableL3Network_aroundBody184((VmInstanceBase) args[0], (String) state[1]);
    }
}
