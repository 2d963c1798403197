/*
 * Hook called with the VM and the volume after a detach.
 */
package org.fenlario.header.vm;

import org.fenlario.header.volume.VolumeInventory;

public interface VmDetachVolumeExtensionPoint {
    void afterDetachVolume(VmInstanceInventory vm, VolumeInventory volume);
}
