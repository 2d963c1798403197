/*
 * Extension hooks that turn a VM into a templated VM and back, each ending through a Completion.
 */
package org.fenlario.header.vm;

import org.fenlario.header.core.Completion;

public interface ConvertVmInstanceToTemplatedVmExtensionPoint {
    void convertToTemplatedVm(VmInstanceInventory vm, Completion completion);

    void convertToVm(VmInstanceInventory vm, Completion completion);
}
