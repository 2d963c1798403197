/*
 * Tests data-volume detach and attach, CD-ROM and ISO handling, the boot volume, flatten, cancel,
 * reimage, template creation and fstrim, and primary-storage candidates for a new VM. Each VM test
 * builds its own VM with one 1 GiB data disk through VmLifecycleTest.createVm and ends with
 * VmLifecycleTest.destroyAndExpunge. call gives null on success or an error code on failure, so
 * assertNull(call(...)) asserts success and assertEquals checks a refusal code. State is checked
 * by loading VolumeVO, VmCdRomVO and related rows through dbf().
 */
package org.fenlario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.tag.SystemTagVO;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vm.cdrom.VmCdRomVO;
import org.fenlario.header.volume.VolumeVO;
import org.junit.jupiter.api.Test;

class VolumeTest extends NodeTest {
    /** A VM with a 1 GiB data disk, running or created stopped; returns its uuid. */
    static String createVm(boolean stopped) {
        // 1073741824 bytes is 1 GiB (1 << 30). When stopped is false, no strategy field is sent.
        return VmLifecycleTest.createVm(",\"dataDiskSizes\":[1073741824]" + (stopped ? ",\"strategy\":\"CreateStopped\"" : ""))
                .get("uuid").getAsString();
    }

    /** Sends msg for the VM with the extra JSON fields; returns the answer's error code, or null on success. */
    static String call(String msg, String vm, String extra) {
        // extra must be empty or start with a comma, e.g. ",\"volumeUuid\":\"<uuid>\"" gives
        // {"vmInstanceUuid":"<vm>","volumeUuid":"<uuid>"}.
        JsonObject answer = send(msg + " {\"vmInstanceUuid\":\"" + vm + "\"" + extra + "}");
        return answer.get("success").getAsBoolean() ? null : VmLifecycleTest.error(answer);
    }

    static VolumeVO volume(String vm, String type) {
        // type is Data or Root; these VMs have a single data disk, so Data picks that one.
        return dbf().find("from VolumeVO where vmInstanceUuid = ?1 and type = ?2", VolumeVO.class, vm, type);
    }

    static VmCdRomVO cdRom(String uuid) {
        return dbf().findByUuid(uuid, VmCdRomVO.class);
    }

    @Test
    void dataVolumeIsDetachedAndAttachedAgain() {
        String vm = createVm(false);
        // The same extra fields are used for the detach and for both attaches below.
        String data = volume(vm, "Data").uuid, extra = ",\"volumeUuid\":\"" + data + "\"";
        assertNull(call("DetachDataVolumeFromVmMsg", vm, extra));
        // A detached volume has no vmInstanceUuid.
        assertNull(dbf().findByUuid(data, VolumeVO.class).vmInstanceUuid);
        // The check only looks for the volume's uuid anywhere in the answer text.
        assertTrue(send("APIGetVmAttachableDataVolumeMsg {\"vmInstanceUuid\":\"" + vm + "\"}").toString().contains(data));
        assertNull(call("AttachDataVolumeToVmMsg", vm, extra));
        assertEquals(vm, dbf().findByUuid(data, VolumeVO.class).vmInstanceUuid);
        // After reattaching, the volume must have deviceId 1.
        assertEquals(1, dbf().findByUuid(data, VolumeVO.class).deviceId);
        // Attaching a volume that is already attached is refused.
        assertEquals("VM.VOLUME_NOT_ATTACHABLE", call("AttachDataVolumeToVmMsg", vm, extra));
        VmLifecycleTest.destroyAndExpunge(vm);
    }

    @Test
    void cdRomsIsoAndBootVolume() {
        String vm = createVm(true), cd = null;
        // Counts the existing CD-ROMs on each pass, so the loop creates only as many as are
        // missing to reach three, whatever number the VM starts with.
        while (dbf().list("from VmCdRomVO where vmInstanceUuid = ?1", VmCdRomVO.class, vm).size() < 3) {
            assertNull(call("APICreateVmCdRomMsg", vm, ",\"name\":\"cd\""));
        }
        // A fourth CD-ROM must be refused.
        assertEquals("VM.OPERATION_REFUSED", call("APICreateVmCdRomMsg", vm, ""));
        // In deviceId order, cd ends as the last CD-ROM listed; with deviceIds 0, 1 and 2, the
        // first two are deleted and cd holds the one at 2.
        for (VmCdRomVO c : dbf().list("from VmCdRomVO where vmInstanceUuid = ?1 order by deviceId", VmCdRomVO.class, vm)) {
            cd = c.uuid;
            if (c.deviceId < 2) {
                assertNull(call("APIDeleteVmCdRomMsg", vm, ",\"uuid\":\"" + cd + "\""));
            }
        }
        assertNull(call("APISetVmInstanceDefaultCdRomMsg", vm, ",\"uuid\":\"" + cd + "\""));
        // Making it the default moves it to deviceId 0.
        assertEquals(0, cdRom(cd).deviceId);
        assertNull(call("APIUpdateVmCdRomMsg", vm, ",\"uuid\":\"" + cd + "\",\"name\":\"boot-cd\""));
        assertEquals("boot-cd", cdRom(cd).name);

        assertTrue(send("APIGetCandidateIsoForAttachingVmMsg {\"vmInstanceUuid\":\"" + vm + "\"}").toString().contains("iso1"));
        assertTrue(send("APIGetCandidateVmForAttachingIsoMsg {\"isoUuid\":\"iso1\"}").toString().contains(vm));
        // image1 must not be accepted as an ISO.
        assertEquals("VM.OPERATION_REFUSED", call("APIAttachIsoToVmInstanceMsg", vm, ",\"isoUuid\":\"image1\""));
        assertNull(call("APIAttachIsoToVmInstanceMsg", vm, ",\"isoUuid\":\"iso1\""));
        // The ISO lands on the default CD-ROM chosen above.
        assertEquals("iso1", cdRom(cd).isoUuid);
        assertEquals("VM.OPERATION_REFUSED", call("APIAttachIsoToVmInstanceMsg", vm, ",\"isoUuid\":\"iso1\""));
        assertNull(call("APIStartVmInstanceMsg", vm, ""));
        // The ISO is detached while the VM runs, and the CD-ROM's isoUuid is cleared.
        assertNull(call("APIDetachIsoFromVmInstanceMsg", vm, ",\"isoUuid\":\"iso1\""));
        assertNull(cdRom(cd).isoUuid);
        assertNull(call("APIStopVmInstanceMsg", vm, ""));

        String data = volume(vm, "Data").uuid;
        assertNull(call("APISetVmBootVolumeMsg", vm, ",\"volumeUuid\":\"" + data + "\""));
        // The boot volume is kept as the system tag bootVolume::<volume uuid>.
        assertNotNull(dbf().find("from SystemTagVO where resourceUuid = ?1 and tag = ?2", SystemTagVO.class, vm, "bootVolume::" + data));
        VmLifecycleTest.destroyAndExpunge(vm);
    }

    @Test
    void flattenCancelReimageTemplateAndFstrim() {
        String vm = createVm(false), root = dbf().findByUuid(vm, VmInstanceVO.class).rootVolumeUuid;
        assertNull(call("APIFstrimVmMsg", vm, ""));
        // Flattening clears the root volume's rootImageUuid.
        assertNull(call("APIFlattenVmInstanceMsg", vm, ""));
        assertNull(dbf().findByUuid(root, VolumeVO.class).rootImageUuid);
        // A cancel with no flatten under way still succeeds.
        assertNull(call("CancelFlattenVmInstanceMsg", vm, ""));
        // The API reimage message is refused while the VM runs; the non-API ReimageVmInstanceMsg
        // below is sent only after the stop.
        assertEquals("VM.INVALID_STATE", call("APIReimageVmInstanceMsg", vm, ""));
        JsonObject image = send("CreateTemplateFromRootVolumeVmMsg {\"vmInstanceUuid\":\"" + vm + "\",\"name\":\"tpl\"}").getAsJsonObject("inventory");
        assertEquals("RootVolumeTemplate", image.get("mediaType").getAsString());
        assertEquals("bs1", image.get("backupStorageUuid").getAsString());
        // The template's ImageVO is removed straight from the database.
        dbf().remove(dbf().findByUuid(image.get("uuid").getAsString(), ImageVO.class));

        assertNull(call("APIStopVmInstanceMsg", vm, ""));
        // fstrim is refused once the VM is stopped.
        assertEquals("VM.INVALID_STATE", call("APIFstrimVmMsg", vm, ""));
        VolumeVO volume = dbf().findByUuid(root, VolumeVO.class);
        volume.status = "Flattening";
        // Marks the root volume as Flattening directly in the database, so the cancel below has a
        // flatten to undo.
        dbf().update(volume);
        assertNull(call("CancelFlattenVmInstanceMsg", vm, ""));
        // Cancelling sets the status back to Ready.
        assertEquals("Ready", dbf().findByUuid(root, VolumeVO.class).status);
        assertNull(call("ReimageVmInstanceMsg", vm, ""));
        // Reimaging puts image1 back as the root volume's image, which the earlier flatten had
        // cleared.
        assertEquals("image1", dbf().findByUuid(root, VolumeVO.class).rootImageUuid);
        VmLifecycleTest.destroyAndExpunge(vm);
    }

    @Test
    void primaryStorageCandidatesForANewVm() {
        String line = "APIGetCandidatePrimaryStoragesForCreatingVmMsg {\"imageUuid\":\"image1\",\"dataDiskSizes\":[";
        assertTrue(send(line + "1073741824]}").toString().contains("ps1"));
        // 1125899906842624 bytes is 1 PiB (1 << 50); the test expects no primary storage to offer
        // that much space.
        assertEquals(0, send(line + "1125899906842624]}").getAsJsonArray("inventories").size());
    }
}
