/*
 * Lets around advice proceed into getAttachableVolume and hands the body's value back through run,
 * so the advised call can return it.
 */
package org.fenlario.compute.vm;

import org.aspectj.runtime.internal.AroundClosure;

public class VmInstanceBase$AjcClosure225 extends AroundClosure {
    public VmInstanceBase$AjcClosure225(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Only two values reach the body and no join point is passed; the String comes from slot 1
        // of the stored state.
        Object[] state = this.state;
        // Returns the body's result instead of null.
        return VmInstanceBase.getAttachableVolume_aroundBody224((VmInstanceBase)args[0], (String)state[1]);
    }
}
