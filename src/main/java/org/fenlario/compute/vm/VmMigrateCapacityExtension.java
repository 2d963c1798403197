/*
 * Keeps the cpu and memory accounting of hosts in step with a VM migration. The destination's
 * share is reserved before the move, the source's share is returned after success, and the
 * destination's share is returned on failure. All changes go through the capacity helpers of
 * VmResourceAllocator.
 */
package org.fenlario.compute.vm;

import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.vm.VmInstanceMigrateExtensionPoint;

/** Moves host capacity with a migrating VM. */
public class VmMigrateCapacityExtension implements VmInstanceMigrateExtensionPoint {
    public void preMigrateVm(VmInstanceInventory vm, String dstHostUuid, boolean dryRun) {
        // A dry run only asks whether the destination qualifies. A real run reserves in one
        // conditional update, so a destination that filled up in the meantime fails the update
        // instead of being driven negative. The same host as the current one is always rejected.
        if (dstHostUuid.equals(vm.hostUuid) || (dryRun
                ? VmResourceAllocator.hostsWithRoom(vm.cpuNum, vm.memorySize, h -> h.uuid.equals(dstHostUuid)).isEmpty()
                : !VmResourceAllocator.takeHostCapacity(dstHostUuid, vm.cpuNum, vm.memorySize, true))) {
            throw new IllegalStateException("host " + dstHostUuid + " is not another Enabled, Connected host with room for VM " + vm.uuid);
        }
    }

    public void afterMigrateVm(VmInstanceInventory vm, String srcHostUuid) {
        VmResourceAllocator.takeHostCapacity(srcHostUuid, -vm.cpuNum, -vm.memorySize, false);
    }

    public void failedToMigrateVm(VmInstanceInventory vm, String dstHostUuid, ErrorCode reason) {
        // Hands back what preMigrateVm took on the destination by passing negative amounts with no
        // check.
        VmResourceAllocator.takeHostCapacity(dstHostUuid, -vm.cpuNum, -vm.memorySize, false);
    }
}
