/*
 * Checks whether a volume may be attached to a VM and records the volume's state after an attach
 * or a detach. preAttachVolume returns null to allow the attach and an ErrorCode to refuse it.
 * Both after-hooks go through keep, which writes the VM uuid and device id, or clears both, and
 * sets the status to Ready.
 */
package org.fenlario.compute.vm;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.storage.primary.PrimaryStorageVO;
import org.fenlario.header.vm.VmAttachVolumeExtensionPoint;
import org.fenlario.header.vm.VmDetachVolumeExtensionPoint;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.volume.VolumeInventory;
import org.fenlario.header.volume.VolumeVO;

/** Keeps a data volume's attachment (VM, device id) and status; a detached one can be attached again. */
public class VolumeAttachmentExtension implements VmAttachVolumeExtensionPoint, VmDetachVolumeExtensionPoint {
    /**
     * Looked up once, when the extension is built, so the DatabaseFacade must already be
     * registered with Platform by then.
     */
    private final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);

    public ErrorCode preAttachVolume(VmInstanceInventory vm, VolumeInventory volume) {
        PrimaryStorageVO ps = dbf.findByUuid(volume.primaryStorageUuid, PrimaryStorageVO.class);
        // All four must hold: type Data, no VM uuid, status Ready, and a primary storage zone
        // equal to the VM's zone; for example, a Ready data volume that already has a VM uuid gets
        // VM.VOLUME_NOT_ATTACHABLE.
        return "Data".equals(volume.type) && volume.vmInstanceUuid == null && "Ready".equals(volume.status) && ps.zoneUuid.equals(vm.zoneUuid) ? null
                : new ErrorCode("VM.VOLUME_NOT_ATTACHABLE", "volume " + volume.uuid + " is not a free data volume of the zone of VM " + vm.uuid);
    }

    public void afterAttachVolume(VmInstanceInventory vm, VolumeInventory volume) {
        keep(volume.uuid, vm.uuid, volume.deviceId);
    }

    public void afterDetachVolume(VmInstanceInventory vm, VolumeInventory volume) {
        keep(volume.uuid, null, null);
    }

    /**
     * Loads the row again by uuid rather than using the inventory, overwrites the three fields and
     * merges them in a transaction of their own.
     */
    private void keep(String volumeUuid, String vmUuid, Integer deviceId) {
        VolumeVO vo = dbf.findByUuid(volumeUuid, VolumeVO.class);
        vo.vmInstanceUuid = vmUuid;
        vo.deviceId = deviceId;
        vo.status = "Ready";
        dbf.update(vo);
    }
}
