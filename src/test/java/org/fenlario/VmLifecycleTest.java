/*
 * Tests the VM lifecycle through console messages: create, start, stop, reboot, pause, resume,
 * destroy, recover, expunge, host reports, metadata, locking and candidate queries. Its static
 * helpers are also used by the other test classes to make and remove VMs. Tests read host free CPU
 * and primary storage capacity before and after a step to check that resources are taken and given
 * back.
 */
package org.fenlario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.google.gson.JsonObject;
import org.fenlario.compute.vm.VmInstanceManagerImpl;
import org.fenlario.core.Platform;
import org.fenlario.header.configuration.InstanceOfferingVO;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.network.l3.UsedIpVO;
import org.fenlario.header.storage.primary.PrimaryStorageVO;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vm.VmNicVO;
import org.junit.jupiter.api.Test;

class VmLifecycleTest extends NodeTest {
    /** Creates a running VM of offering1 and image1 on l3-1 with the extra JSON fields given; returns its inventory. */
    static JsonObject createVm(String extra) {
        // extra goes inside the object, so it must start with a comma, e.g. ,"hostUuid":"host2";
        // an empty string gives the defaults.
        return send("APICreateVmInstanceMsg {\"name\":\"vm\",\"instanceOfferingUuid\":\"offering1\",\"imageUuid\":\"image1\","
                + "\"l3NetworkUuids\":[\"l3-1\"]" + extra + "}").getAsJsonObject("inventory");
    }

    static void destroyAndExpunge(String vmUuid) {
        // Under the Direct deletion policy the destroy alone removes the VM row, as
        // expungeRefusedUnderPolicyNever checks; no expunge is sent.
        send("APIDestroyVmInstanceMsg {\"vmInstanceUuid\":\"" + vmUuid + "\",\"deletionPolicy\":\"Direct\"}");
    }

    static JsonObject vm(String msg, String vmUuid) {
        return send(msg + " {\"vmInstanceUuid\":\"" + vmUuid + "\"}");
    }

    /**
     * Code of the error object in a failed answer.
     */
    static String error(JsonObject answer) {
        return answer.getAsJsonObject("error").get("code").getAsString();
    }

    static VmInstanceVO vo(String vmUuid) {
        return dbf().findByUuid(vmUuid, VmInstanceVO.class);
    }

    static long freeCpu(String hostUuid) {
        return dbf().findByUuid(hostUuid, HostVO.class).availableCpu;
    }

    @Test
    void createMakesVolumesNicsWithAddressesAndStartsOnAHostWithRoom() {
        long cpu = freeCpu("host2"), ps = dbf().findByUuid("ps1", PrimaryStorageVO.class).availableCapacity;
        // extra repeats l3NetworkUuids; the checks on a second NIC show the later list, l3-1 and
        // l3-2, is used, along with one 1073741824-byte (1 GiB) data disk.
        JsonObject inv = createVm(",\"l3NetworkUuids\":[\"l3-1\",\"l3-2\"],\"dataDiskSizes\":[1073741824],\"hostUuid\":\"host2\"");
        String uuid = inv.get("uuid").getAsString();
        assertEquals("Running", inv.get("state").getAsString());
        assertEquals("host2", inv.get("hostUuid").getAsString());
        assertEquals("l3-1", inv.get("defaultL3NetworkUuid").getAsString());
        assertTrue(inv.getAsJsonArray("vmNics").get(1).getAsJsonObject().get("ip").getAsString().startsWith("10.0.2."));
        assertEquals(2, inv.getAsJsonArray("allVolumes").size());
        // host2 loses one CPU, and ps1 loses 11 GiB: the 1 GiB data disk plus 10 GiB for the root
        // volume.
        assertEquals(cpu - 1, freeCpu("host2"));
        assertEquals(ps - (11L << 30), dbf().findByUuid("ps1", PrimaryStorageVO.class).availableCapacity);
        // Destroy gives the CPU and the storage back exactly.
        destroyAndExpunge(uuid);
        assertEquals(cpu, freeCpu("host2"));
        assertEquals(ps, dbf().findByUuid("ps1", PrimaryStorageVO.class).availableCapacity);
        // The strategy CreateStopped creates the VM without starting it.
        uuid = send("CreateVmInstanceMsg {\"name\":\"vm\",\"instanceOfferingUuid\":\"offering1\",\"imageUuid\":\"image1\","
                + "\"l3NetworkUuids\":[\"l3-1\"],\"strategy\":\"CreateStopped\"}").getAsJsonObject("inventory").get("uuid").getAsString();
        assertEquals("Stopped", vo(uuid).state.name());
        destroyAndExpunge(uuid);
    }

    @Test
    void createRefusesUnknownImageAndNoHostWithRoomLeavingNothing() {
        // Counts taken before the refused creates prove that neither leaves a VM or address row
        // behind.
        long vms = dbf().list("from VmInstanceVO", VmInstanceVO.class).size(), ips = dbf().list("from UsedIpVO", UsedIpVO.class).size();
        assertEquals("VM.INVALID_ARGUMENT", error(send("APICreateVmInstanceMsg {\"name\":\"vm\",\"instanceOfferingUuid\":\"offering1\","
                + "\"imageUuid\":\"noimage\",\"l3NetworkUuids\":[\"l3-1\"]}")));
        InstanceOfferingVO huge = new InstanceOfferingVO();
        huge.uuid = "huge";
        // 64 CPUs exceed the 4 of host1 and host2, so no host has room.
        huge.cpuNum = 64;
        dbf().persist(huge);
        assertEquals("VM.NO_HOST", error(send("APICreateVmInstanceMsg {\"name\":\"vm\",\"instanceOfferingUuid\":\"huge\","
                + "\"imageUuid\":\"image1\",\"l3NetworkUuids\":[\"l3-1\"]}")));
        assertEquals(vms, dbf().list("from VmInstanceVO", VmInstanceVO.class).size());
        assertEquals(ips, dbf().list("from UsedIpVO", UsedIpVO.class).size());
    }

    @Test
    void startOnGivenHostThenRefusedWhileRunningAndHaStartOfUnknownVm() {
        String uuid = createVm(",\"strategy\":\"CreateStopped\"").get("uuid").getAsString();
        // Free CPU is read while the VM is stopped, so the start must take exactly one.
        long cpu = freeCpu("host2");
        JsonObject inv = send("APIStartVmInstanceMsg {\"vmInstanceUuid\":\"" + uuid + "\",\"hostUuid\":\"host2\"}").getAsJsonObject("inventory");
        assertEquals("host2", inv.get("hostUuid").getAsString());
        assertEquals(cpu - 1, freeCpu("host2"));
        assertEquals("VM.INVALID_STATE", error(vm("APIStartVmInstanceMsg", uuid)));
        // Forces the VM to Unknown; HA start runs it again without taking a second CPU.
        send("ChangeVmStateMsg {\"vmInstanceUuid\":\"" + uuid + "\",\"stateEvent\":\"unknown\"}");
        assertTrue(vm("HaStartVmInstanceMsg", uuid).get("success").getAsBoolean());
        assertEquals("Running", vo(uuid).state.name());
        assertEquals(cpu - 1, freeCpu("host2"));
        destroyAndExpunge(uuid);
    }

    @Test
    void stopKeepsLastHostAndGivesCapacityBack() {
        String uuid = createVm("").get("uuid").getAsString();
        String host = vo(uuid).hostUuid;
        long cpu = freeCpu(host);
        JsonObject inv = vm("APIStopVmInstanceMsg", uuid).getAsJsonObject("inventory");
        assertEquals("Stopped", inv.get("state").getAsString());
        // A stopped VM has no host, so the field is absent from the inventory while lastHostUuid
        // keeps it; starting again returns to that host.
        assertNull(inv.get("hostUuid"));
        assertEquals(host, inv.get("lastHostUuid").getAsString());
        assertEquals(cpu + 1, freeCpu(host));
        assertTrue(vm("StartVmInstanceMsg", uuid).get("success").getAsBoolean());
        assertEquals(host, vo(uuid).hostUuid);
        destroyAndExpunge(uuid);
    }

    @Test
    void rebootPauseAndResume() {
        String uuid = createVm("").get("uuid").getAsString();
        assertEquals("Running", vm("APIRebootVmInstanceMsg", uuid).getAsJsonObject("inventory").get("state").getAsString());
        assertEquals("Paused", vm("APIPauseVmInstanceMsg", uuid).getAsJsonObject("inventory").get("state").getAsString());
        // Reboot is refused while the VM is paused.
        assertEquals("VM.INVALID_STATE", error(vm("APIRebootVmInstanceMsg", uuid)));
        assertEquals("Running", vm("APIResumeVmInstanceMsg", uuid).getAsJsonObject("inventory").get("state").getAsString());
        destroyAndExpunge(uuid);
    }

    @Test
    void destroyGivesAddressesBackRecoverTakesThemAndExpungeRemovesAll() {
        String uuid = createVm("").get("uuid").getAsString();
        send("APISetVmStaticIpMsg {\"vmInstanceUuid\":\"" + uuid + "\",\"l3NetworkUuid\":\"l3-1\",\"ip\":\"10.0.1.58\"}");
        JsonObject inv = vm("APIDestroyVmInstanceMsg", uuid).getAsJsonObject("inventory");
        assertEquals("Destroyed", inv.get("state").getAsString());
        // Destroy gives the address back, so the NIC shows no ip.
        assertNull(inv.getAsJsonArray("vmNics").get(0).getAsJsonObject().get("ip"));
        inv = vm("APIRecoverVmInstanceMsg", uuid).getAsJsonObject("inventory");
        assertEquals("Stopped", inv.get("state").getAsString());
        String nic = inv.getAsJsonArray("vmNics").get(0).getAsJsonObject().get("uuid").getAsString();
        // Recover takes the static address again, with exactly one address row for the NIC.
        assertEquals("10.0.1.58", inv.getAsJsonArray("vmNics").get(0).getAsJsonObject().get("ip").getAsString());
        assertEquals(1, dbf().list("from UsedIpVO where vmNicUuid = ?1", UsedIpVO.class, nic).size());
        vm("APIDestroyVmInstanceMsg", uuid);
        // Expunge removes the VM and NIC rows; a start afterwards answers VM.NOT_FOUND.
        assertTrue(vm("APIExpungeVmInstanceMsg", uuid).get("success").getAsBoolean());
        assertNull(vo(uuid));
        assertNull(dbf().findByUuid(nic, VmNicVO.class));
        assertEquals("VM.NOT_FOUND", error(vm("APIStartVmInstanceMsg", uuid)));
    }

    @Test
    void expungeRefusedUnderPolicyNever() {
        String uuid = createVm("").get("uuid").getAsString();
        // Under policy Never the destroyed VM can't be expunged; it is recovered so the Direct
        // destroy can remove it.
        send("APIDestroyVmInstanceMsg {\"vmInstanceUuid\":\"" + uuid + "\",\"deletionPolicy\":\"Never\"}");
        assertEquals("VM.EXPUNGE_REFUSED", error(vm("APIExpungeVmInstanceMsg", uuid)));
        vm("APIRecoverVmInstanceMsg", uuid);
        destroyAndExpunge(uuid);
        assertNull(vo(uuid));
    }

    @Test
    void hostReportsShutdownCrashStateAndRestore() {
        String uuid = createVm("").get("uuid").getAsString();
        String host = vo(uuid).hostUuid;
        // After a crash on the agent, the crash strategy leaves the VM Running.
        control(host, "/control/vm/crash", Map.of("vmInstanceUuid", uuid));
        send("ExecuteCrashStrategyMsg {\"vmInstanceUuid\":\"" + uuid + "\",\"hostUuid\":\"" + host + "\"}");
        assertEquals("Running", vo(uuid).state.name());
        // The host's report sets Paused; VmCheckOwnStateMsg then asks the host and sets Running
        // again.
        send("VmStateChangedOnHostMsg {\"vmInstanceUuid\":\"" + uuid + "\",\"hostUuid\":\"" + host + "\",\"state\":\"Paused\"}");
        assertEquals("Paused", vo(uuid).state.name());
        vm("VmCheckOwnStateMsg", uuid);
        assertEquals("Running", vo(uuid).state.name());
        // Restore brings a VM in Unknown back to Running.
        send("ChangeVmStateMsg {\"vmInstanceUuid\":\"" + uuid + "\",\"stateEvent\":\"unknown\"}");
        vm("RestoreVmInstanceMsg", uuid);
        assertEquals("Running", vo(uuid).state.name());
        long cpu = freeCpu(host);
        // A shutdown reported by the host stops the VM and gives its CPU back.
        control(host, "/control/vm/shutdown", Map.of("vmInstanceUuid", uuid));
        vm("KvmReportVmShutdownEventMsg", uuid);
        assertEquals("Stopped", vo(uuid).state.name());
        assertEquals(cpu + 1, freeCpu(host));
        destroyAndExpunge(uuid);
    }

    @Test
    void startUpCheckMetaDataAndLock() throws InterruptedException {
        String uuid = createVm("").get("uuid").getAsString();
        // Compare-and-set: the first change applies since the state is Running; the second doesn't
        // since it is now Rebooting.
        assertEquals(true, send("ChangeVmMetaDataMsg {\"vmInstanceUuid\":\"" + uuid + "\",\"expectedState\":\"Running\","
                + "\"state\":\"Rebooting\"}").get("changed").getAsBoolean());
        assertEquals(false, send("ChangeVmMetaDataMsg {\"vmInstanceUuid\":\"" + uuid + "\",\"expectedState\":\"Running\","
                + "\"state\":\"Stopped\"}").get("changed").getAsBoolean());
        // Node ready checks the VM left in Rebooting and sets it back to Running; polled up to 50
        // times at 100 ms.
        Platform.getComponent(VmInstanceManagerImpl.class).managementNodeReady();
        for (int i = 0; i < 50 && vo(uuid).state.name().equals("Rebooting"); i++) {
            Thread.sleep(100);
        }
        assertEquals("Running", vo(uuid).state.name());
        long start = System.currentTimeMillis();
        // Locks the VM for one second; the check that at least 1000 ms pass by the end of the
        // destroy shows the lock was held that long.
        send("LockVmInstanceMsg {\"vmInstanceUuid\":\"" + uuid + "\",\"seconds\":1}");
        destroyAndExpunge(uuid);
        assertTrue(System.currentTimeMillis() - start >= 1000);
    }

    @Test
    void capabilitiesAndStartingAndCreationCandidates() {
        String uuid = createVm("").get("uuid").getAsString();
        // A running VM can live migrate, but starting candidates are refused until it is stopped.
        assertTrue(vm("APIGetVmCapabilitiesMsg", uuid).getAsJsonObject("capabilities").get("LiveMigration").getAsBoolean());
        assertEquals("VM.INVALID_STATE", error(vm("APIGetVmStartingCandidateClustersHostsMsg", uuid)));
        vm("StopVmInstanceMsg", uuid);
        // For a stopped VM, Reimage is reported under the VM's uuid.
        assertTrue(send("APIGetVmsCapabilitiesMsg {\"vmUuids\":[\"" + uuid + "\"]}").getAsJsonObject("capabilities")
                .getAsJsonObject(uuid).get("Reimage").getAsBoolean());
        assertEquals("[\"cluster1\"]", vm("APIGetVmStartingCandidateClustersHostsMsg", uuid).get("clusterUuids").toString());
        assertEquals("[\"host1\",\"host2\"]", send("APIGetCandidateZonesClustersHostsForCreatingVmMsg {\"instanceOfferingUuid\":"
                + "\"offering1\",\"imageUuid\":\"image1\",\"l3NetworkUuids\":[\"l3-1\"]}").get("hostUuids").toString());
        // Creation candidates are refused for iso1 even with an L3 network, and for image1 without
        // any L3 network.
        for (String fields : new String[]{"\"iso1\",\"l3NetworkUuids\":[\"l3-1\"]", "\"image1\""}) {
            assertEquals("VM.INVALID_ARGUMENT", error(send("APIGetCandidateZonesClustersHostsForCreatingVmMsg {\"instanceOfferingUuid\":"
                    + "\"offering1\",\"imageUuid\":" + fields + "}")));
        }
        destroyAndExpunge(uuid);
    }
}
