package org.fenlario.header.vm;

import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.volume.VolumeInventory;

public interface VmAttachVolumeExtensionPoint {
    /** Returns why the volume cannot be attached to the VM, or null. */
    ErrorCode preAttachVolume(VmInstanceInventory vm, VolumeInventory volume);

    void afterAttachVolume(VmInstanceInventory vm, VolumeInventory volume);
}
