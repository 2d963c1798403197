package org.fenlario.compute.vm;

import org.aspectj.runtime.internal.AroundClosure;

public class VmInstanceBase$AjcClosure225 extends AroundClosure {
    public VmInstanceBase$AjcClosure225(Object[] os) {
        super(os);
    }

    public Object run(Object[] os) {
        Object[] state = this.state;
        // Only closure here returning the body's result instead of null.
        return VmInstanceBase.getAttachableVolume_aroundBody224((VmInstanceBase)os[0], (String)state[1]);
    }
}
