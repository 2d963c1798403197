package org.fenlario.header.vm;

import org.fenlario.header.errorcode.ErrorCode;

/** preMigrateVm throws to refuse the destination; dryRun reserves nothing. */
public interface VmInstanceMigrateExtensionPoint {
    void preMigrateVm(VmInstanceInventory vm, String dstHostUuid, boolean dryRun);

    void afterMigrateVm(VmInstanceInventory vm, String srcHostUuid);

    void failedToMigrateVm(VmInstanceInventory vm, String dstHostUuid, ErrorCode reason);
}
