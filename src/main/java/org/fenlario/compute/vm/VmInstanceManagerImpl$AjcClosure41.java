/*
 * Resumes the original managementNodeReady body for around advice.
 */
package org.fenlario.compute.vm;

import org.aspectj.runtime.internal.AroundClosure;

public class VmInstanceManagerImpl$AjcClosure41 extends AroundClosure {
    public VmInstanceManagerImpl$AjcClosure41 (Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] _state = super.state;
        // Only state slot 0 is read, and it must hold the manager; no join point is passed.
        VmInstanceManagerImpl.managementNodeReady_aroundBody40((VmInstanceManagerImpl)_state[0]);
        return null;
    }
}
