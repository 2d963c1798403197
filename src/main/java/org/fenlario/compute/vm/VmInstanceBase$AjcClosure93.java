/*
 * Proceeds into getImageCandidatesForVm_aroundBody92 and passes its result back to the around
 * advice.
 */
package org.fenlario.compute.vm;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.image.ImageConstant;

public class VmInstanceBase$AjcClosure93 extends AroundClosure {
    public VmInstanceBase$AjcClosure93(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = super.state;
        // The instance comes from args[0] while the media type comes from state[1], and no join
        // point is passed to the body.
        return VmInstanceBase.getImageCandidatesForVm_aroundBody92((VmInstanceBase)args[0],(ImageConstant.ImageMediaType)state[1]);
    }
}
