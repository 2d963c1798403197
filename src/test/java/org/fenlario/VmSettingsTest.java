/*
 * Tests the per-VM setting messages against one VM shared by the class, created with the
 * InstantStart strategy before all tests and destroyed with Direct deletion after them. Tests that
 * need their own VM, or a stopped one, create and drop it themselves. Each request is a text line
 * of a message name followed by a JSON body, passed to send. ok asserts that the answer succeeded
 * and error asserts that it failed and returns its code. Results are checked through the answer's
 * value, through SystemTagVO rows read by tags, and through VOs loaded from dbf().
 */
package org.fenlario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Base64;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.fenlario.header.configuration.InstanceOfferingVO;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.network.l3.UsedIpVO;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vm.VmNicVO;
import org.fenlario.header.vm.VmPriorityConfigVO;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VmSettingsTest extends NodeTest {
    static String vm;

    @BeforeAll
    static void createVm() {
        vm = create("InstantStart");
    }

    @AfterAll
    static void destroyVm() {
        drop(vm);
    }

    static String create(String strategy) {
        // Only the strategy varies between callers; the VM always gets offering1, image1 and one
        // NIC on l3-1, and a failed create fails the calling test here, through ok.
        return ok("APICreateVmInstanceMsg {\"name\":\"settings\",\"instanceOfferingUuid\":\"offering1\",\"imageUuid\":\"image1\","
                + "\"l3NetworkUuids\":[\"l3-1\"],\"strategy\":\"" + strategy + "\"}").getAsJsonObject("inventory").get("uuid").getAsString();
    }

    static void drop(String uuid) {
        // Direct deletion, so tests that create their own VM leave nothing behind once they call
        // this.
        ok("APIDestroyVmInstanceMsg {\"vmInstanceUuid\":\"" + uuid + "\",\"deletionPolicy\":\"Direct\"}");
    }

    /** Sends {@code <msg> {"vmInstanceUuid":vm, <fields>}} for the given VM and returns the answer. */
    static JsonObject on(String uuid, String msg, String fields) {
        // fields is a list of JSON members without braces; an empty string adds no comma, so
        // on(vm, "APIGetVmDnsMsg", "") sends APIGetVmDnsMsg {"vmInstanceUuid":"<vm>"}, and
        // "\"dns\":[..]" gives {"vmInstanceUuid":"<vm>","dns":[..]}.
        return send(msg + " {\"vmInstanceUuid\":\"" + uuid + "\"" + (fields.isEmpty() ? "" : "," + fields) + "}");
    }

    static JsonObject ok(String line) {
        JsonObject answer = send(line);
        // The message supplier is evaluated only when the assertion fails, so the whole answer
        // shows in the failure report.
        assertTrue(answer.get("success").getAsBoolean(), answer::toString);
        return answer;
    }

    /**
     * Same as ok(line), but always aimed at the shared VM.
     */
    static JsonObject ok(String msg, String fields) {
        JsonObject answer = on(vm, msg, fields);
        assertTrue(answer.get("success").getAsBoolean(), answer::toString);
        return answer;
    }

    static JsonElement value(String msg) {
        // Gson's get gives Java null only when the answer has no value member; a JSON null would
        // come back as JsonNull, which the assertNull checks in these tests would reject.
        return ok(msg, "").get("value");
    }

    static String error(String uuid, String msg, String fields) {
        JsonObject answer = on(uuid, msg, fields);
        assertFalse(answer.get("success").getAsBoolean(), answer::toString);
        return answer.getAsJsonObject("error").get("code").getAsString();
    }

    static List<String> tags(String uuid) {
        // Tags come back sorted, but the tests only check containment, so they do not depend on
        // that order.
        return dbf().list("select tag from SystemTagVO where resourceUuid = ?1 order by tag", String.class, uuid);
    }

    @Test
    void hostnameAndSshKeyAreSetReadAndDeleted() {
        ok("APISetVmHostnameMsg", "\"hostname\":\"web-1\"");
        ok("APISetVmSshKeyMsg", "\"sshKey\":\"ssh-ed25519 AAAA test\"");
        assertEquals("web-1", value("APIGetVmHostnameMsg").getAsString());
        assertEquals("ssh-ed25519 AAAA test", value("APIGetVmSshKeyMsg").getAsString());
        // Setting a hostname must also leave a system tag of the form hostname::<name>.
        assertTrue(tags(vm).contains("hostname::web-1"));
        // A name with a leading hyphen and an underscore must be refused with VM.INVALID_ARGUMENT.
        assertEquals("VM.INVALID_ARGUMENT", error(vm, "APISetVmHostnameMsg", "\"hostname\":\"-bad_name\""));
        ok("APIDeleteVmHostnameMsg", "");
        ok("APIDeleteVmSshKeyMsg", "");
        // After deletion the answer must carry no value member at all (see value).
        assertNull(value("APIGetVmHostnameMsg"));
        assertNull(value("APIGetVmSshKeyMsg"));
    }

    @Test
    void dnsIsSetAndReadBack() {
        ok("APISetVmDnsMsg", "\"dns\":[\"1.1.1.1\",\"8.8.8.8\"]");
        // This compares JSON text, so both the order of the servers and Gson's compact formatting
        // without spaces must match.
        assertEquals("[\"1.1.1.1\",\"8.8.8.8\"]", value("APIGetVmDnsMsg").toString());
    }

    @Test
    void bootModeAndOrderAreKept() {
        ok("APISetVmBootModeMsg", "\"bootMode\":\"UEFI\"");
        ok("APISetVmBootOrderMsg", "\"bootOrder\":[\"CdRom\",\"HardDisk\"]");
        assertTrue(tags(vm).contains("bootMode::UEFI"));
        assertEquals("[\"CdRom\",\"HardDisk\"]", value("APIGetVmBootOrderMsg").toString());
        ok("APIDeleteVmBootModeMsg", "");
        // Deleting the boot mode removes its system tag.
        assertFalse(tags(vm).contains("bootMode::UEFI"));
    }

    @Test
    void consolePasswordAddressAndScreenshot() {
        ok("APISetVmConsolePasswordMsg", "\"consolePassword\":\"s3cret\"");
        assertEquals("s3cret", value("APIGetVmConsolePasswordMsg").getAsString());
        // Deleting the console password answers with the VM's inventory, whose uuid is the shared
        // VM.
        assertEquals(vm, ok("APIDeleteVmConsolePasswordMsg", "").getAsJsonObject("inventory").get("uuid").getAsString());
        assertNull(value("APIGetVmConsolePasswordMsg"));
        JsonObject address = value("APIGetVmConsoleAddressMsg").getAsJsonObject();
        assertEquals("127.0.0.1", address.get("hostIp").getAsString());
        // Any console port from 5900 up is accepted.
        assertTrue(address.get("port").getAsInt() >= 5900);
        byte[] png = Base64.getDecoder().decode(value("APITakeVmConsoleScreenshotMsg").getAsString());
        // A PNG file begins with byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3
        // identify the decoded screenshot.
        assertEquals("PNG", new String(png, 1, 3));
    }

    @Test
    void soundQxlAndClockTrackAreKept() {
        ok("APISetVmSoundTypeMsg", "\"soundType\":\"ich6\"");
        ok("APISetVmQxlMemoryMsg", "\"ram\":65536,\"vram\":32768,\"vgamem\":16384");
        ok("APISetVmClockTrackMsg", "\"clockTrack\":\"guest\"");
        // The QXL tag joins ram, vram and vgamem with commas, in that order:
        // qxlMemory::65536,32768,16384.
        assertTrue(tags(vm).containsAll(List.of("soundType::ich6", "qxlMemory::65536,32768,16384", "clockTrack::guest")));
        // Only the value moon is tried as an invalid clock track.
        assertEquals("VM.INVALID_ARGUMENT", error(vm, "APISetVmClockTrackMsg", "\"clockTrack\":\"moon\""));
    }

    @Test
    void deviceAddressesAndUptimeComeFromTheAgent() {
        // The shared VM must report at least two device addresses.
        assertTrue(value("APIGetVmDeviceAddressMsg").getAsJsonArray().size() >= 2);
        assertTrue(value("APIGetVmUptimeMsg").getAsLong() >= 0);
    }

    @Test
    void priorityOfVmAndOfLevel() {
        ok("APIUpdateVmPriorityMsg", "\"priority\":\"High\"");
        assertTrue(tags(vm).contains("priority::High"));
        ok("APIUpdatePriorityConfigMsg {\"level\":\"High\",\"cpuShares\":2048}");
        // The config row for level High has the uuid priority-high.
        assertEquals(2048, dbf().findByUuid("priority-high", VmPriorityConfigVO.class).cpuShares);
        // Ends by setting cpuShares to 1024, so a later run does not start with the 2048 written
        // above.
        ok("APIUpdatePriorityConfigMsg {\"level\":\"High\",\"cpuShares\":1024}");
    }

    @Test
    void offeringChangeOfRunningVmMovesHostCapacity() {
        String uuid = create("InstantStart");
        String host = dbf().findByUuid(uuid, VmInstanceVO.class).hostUuid;
        HostVO before = dbf().findByUuid(host, HostVO.class);
        // on does not assert success; the checks below read the database instead.
        on(uuid, "APIChangeInstanceOfferingMsg", "\"instanceOfferingUuid\":\"offering2\"");
        VmInstanceVO changed = dbf().findByUuid(uuid, VmInstanceVO.class);
        assertEquals(2, changed.cpuNum);
        assertEquals(4L << 30, changed.memorySize);
        HostVO after = dbf().findByUuid(host, HostVO.class);
        assertEquals(before.availableCpu - 1, after.availableCpu);
        // offering2 gives 2 CPUs and 4 GiB (4L << 30), and the host loses 1 CPU and 3 GiB, so the
        // test expects the VM's first offering to have held 1 CPU and 1 GiB: 2 - 1 = 1 CPU and 4 -
        // 1 = 3 GiB.
        assertEquals(before.availableMemory - (3L << 30), after.availableMemory);
        InstanceOfferingVO huge = new InstanceOfferingVO();
        huge.uuid = "offering-huge";
        huge.cpuNum = 64;
        huge.memorySize = 1L << 40;
        // An offering of 64 CPUs and 1 TiB (1L << 40), written straight to the database, must not
        // fit on the host.
        dbf().persist(huge);
        assertEquals("HOST.NO_CAPACITY", error(uuid, "APIChangeInstanceOfferingMsg", "\"instanceOfferingUuid\":\"offering-huge\""));
        // A refused change leaves the VM at the 2 CPUs of offering2.
        assertEquals(2, dbf().findByUuid(uuid, VmInstanceVO.class).cpuNum);
        dbf().remove(huge);
        drop(uuid);
    }

    @Test
    void updateChangesNameAndSize() {
        // The VM is created stopped before it is updated.
        String uuid = create("CreateStopped");
        on(uuid, "APIUpdateVmInstanceMsg", "\"name\":\"renamed\",\"platform\":\"Windows\",\"cpuNum\":2");
        VmInstanceVO vo = dbf().findByUuid(uuid, VmInstanceVO.class);
        assertEquals(List.of("renamed", "Windows", 2), List.of(vo.name, vo.platform, vo.cpuNum));
        drop(uuid);
    }

    @Test
    void overlayRunsTheWrappedMessage() {
        ok("APISetVmHostnameMsg", "\"hostname\":\"overlaid\"");
        JsonObject answer = ok("OverlayMessage {\"vmInstanceUuid\":\"" + vm + "\",\"messageName\":\"APIGetVmHostnameMsg\",\"message\":{\"vmInstanceUuid\":\"" + vm + "\"}}");
        assertEquals("overlaid", answer.get("value").getAsString());
    }

    @Test
    void templatedVmGivesBackAddressesAndDoesNotStart() {
        String uuid = create("CreateStopped");
        // The VM is created stopped, so this conversion is expected to go through.
        on(uuid, "APIConvertVmInstanceToTemplatedVmInstanceMsg", "");
        VmNicVO nic = dbf().find("from VmNicVO where vmInstanceUuid = ?1", VmNicVO.class, uuid);
        assertEquals("TemplatedVm", dbf().findByUuid(uuid, VmInstanceVO.class).type);
        // Conversion frees the NIC's address: the NIC's ip becomes null and its UsedIpVO row is
        // gone.
        assertNull(nic.ip);
        assertNull(dbf().find("from UsedIpVO where vmNicUuid = ?1", UsedIpVO.class, nic.uuid));
        assertEquals("VM.TEMPLATED", error(uuid, "APIStartVmInstanceMsg", ""));
        // The shared VM, created with InstantStart, cannot be converted and gets VM.INVALID_STATE.
        assertEquals("VM.INVALID_STATE", error(vm, "APIConvertVmInstanceToTemplatedVmInstanceMsg", ""));
        on(uuid, "APIUpdateTemplatedVmInstanceMsg", "\"name\":\"template\"");
        assertEquals("template", dbf().findByUuid(uuid, VmInstanceVO.class).name);
        on(uuid, "APIConvertTemplatedVmInstanceToVmInstanceMsg", "");
        // Converting back gives the NIC an address again, held in a new UsedIpVO row; the test
        // only checks that the two agree, not that the old address returns.
        assertEquals(dbf().find("from UsedIpVO where vmNicUuid = ?1", UsedIpVO.class, nic.uuid).ip,
                dbf().findByUuid(nic.uuid, VmNicVO.class).ip);
        on(uuid, "APIConvertVmInstanceToTemplatedVmInstanceMsg", "");
        // Deleting the templated VM removes its VmInstanceVO row, so this test calls no drop.
        on(uuid, "APIDeleteTemplatedVmInstanceMsg", "");
        assertNull(dbf().findByUuid(uuid, VmInstanceVO.class));
    }

    @Test
    void spiceCertificatesAreReplied() {
        // The value must be PEM text starting with a certificate header.
        assertTrue(ok("APIGetSpiceCertificatesMsg {}").get("value").getAsString().startsWith("-----BEGIN CERTIFICATE-----"));
    }
}
