package org.fenlario.compute.vm;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.host.HostState;
import org.fenlario.header.host.HostStatus;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.vm.VmInstanceMigrateExtensionPoint;

/** Moves host capacity with a migrating VM. */
public class VmMigrateCapacityExtension implements VmInstanceMigrateExtensionPoint {
    private final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);

    public void preMigrateVm(VmInstanceInventory vm, String dstHostUuid, boolean dryRun) {
        HostVO host = dbf.findByUuid(dstHostUuid, HostVO.class);
        if (host == null || host.uuid.equals(vm.hostUuid) || host.state != HostState.Enabled || host.status != HostStatus.Connected
                || host.availableCpu < vm.cpuNum || host.availableMemory < vm.memorySize) {
            throw new IllegalStateException("host " + dstHostUuid + " cannot take VM " + vm.uuid + " of host " + vm.hostUuid
                    + (host == null ? "" : ": " + host.state + ", " + host.status + ", " + host.availableCpu + " cpu, " + host.availableMemory + " memory free"));
        }
        if (!dryRun) {
            capacity(dstHostUuid, -vm.cpuNum, -vm.memorySize);
        }
    }

    public void afterMigrateVm(VmInstanceInventory vm, String srcHostUuid) {
        capacity(srcHostUuid, vm.cpuNum, vm.memorySize);
    }

    public void failedToMigrateVm(VmInstanceInventory vm, String dstHostUuid, ErrorCode reason) {
        capacity(dstHostUuid, vm.cpuNum, vm.memorySize);
    }

    private void capacity(String hostUuid, long cpu, long memory) {
        dbf.execute("update HostVO set availableCpu = availableCpu + ?1, availableMemory = availableMemory + ?2 where uuid = ?3",
                cpu, memory, hostUuid);
    }
}
