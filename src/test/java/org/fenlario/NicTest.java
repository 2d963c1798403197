/*
 * Tests VM NIC handling through console messages: attaching L3 networks, free NICs, NIC state and
 * driver, network changes, static IPs, a second L3 on one NIC and the zone queries. The fixture
 * creates a running VM on l3-1 before each test and destroys it after, taking the NICs attached to
 * it along. call turns single-quoted fields into JSON with the fixture uuids filled in, and nicVO
 * and usedIp read the rows to confirm what each answer claims.
 */
package org.fenlario;

import static org.fenlario.VmLifecycleTest.error;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.fenlario.header.network.l3.UsedIpVO;
import org.fenlario.header.vm.VmNicVO;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test has a running VM on l3-1 ({@code %vm}) with its NIC ({@code %nic}). */
class NicTest extends NodeTest {
    /**
     * Uuid of the fixture VM, set anew before each test.
     */
    private String vm;
    /**
     * Uuid of the fixture VM's first NIC, the one on l3-1.
     */
    private String nic;

    @BeforeEach
    void createVm() {
        JsonObject inv = VmLifecycleTest.createVm("");
        vm = inv.get("uuid").getAsString();
        nic = inv.getAsJsonArray("vmNics").get(0).getAsJsonObject().get("uuid").getAsString();
    }

    @AfterEach
    void deleteVm() {
        VmLifecycleTest.destroyAndExpunge(vm);
    }

    /** Sends msg with the JSON fields written with single quotes. */
    private JsonObject call(String msg, String fields) {
        // The quote swap lets fields be written without escaping; e.g. 'vmNicUuid':'%nic' becomes
        // {"vmNicUuid":"..."} with the fixture NIC's uuid.
        return send(msg + " {" + fields.replace("'", "\"").replace("%vm", vm).replace("%nic", nic) + "}");
    }

    private static VmNicVO nicVO(String uuid) {
        return dbf().findByUuid(uuid, VmNicVO.class);
    }

    /**
     * Address row the NIC holds on the given L3, or null once it has been given back.
     */
    private static UsedIpVO usedIp(String l3Uuid, String nicUuid) {
        return dbf().find("from UsedIpVO where l3NetworkUuid = ?1 and vmNicUuid = ?2", UsedIpVO.class, l3Uuid, nicUuid);
    }

    /** The uuids (or, for names, the names) a query answered. */
    private static List<String> listed(JsonObject reply) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : reply.getAsJsonArray("inventories")) {
            // Object elements give their uuid; plain strings, such as network service names, are
            // taken as they are.
            list.add(e.isJsonObject() ? e.getAsJsonObject().get("uuid").getAsString() : e.getAsString());
        }
        return list;
    }

    @Test
    void attachL3ToRunningVmTakesAnAddressOnceOnly() {
        JsonObject inv = call("APIAttachL3NetworkToVmMsg", "'vmInstanceUuid':'%vm','l3NetworkUuid':'l3-2'").getAsJsonObject("inventory");
        // The new NIC comes second in vmNics and holds an address starting with 10.0.2. on l3-2.
        String nic2 = inv.getAsJsonArray("vmNics").get(1).getAsJsonObject().get("uuid").getAsString();
        assertTrue(usedIp("l3-2", nic2).ip.startsWith("10.0.2."));
        // Attaching the same L3 to the VM a second time is refused.
        assertEquals("VM.NIC_OPERATION_FAILED", error(call("APIAttachL3NetworkToVmMsg", "'vmInstanceUuid':'%vm','l3NetworkUuid':'l3-2'")));
    }

    @Test
    void freeNicIsCreatedAttachedDetachedAndDeleted() {
        // A NIC created with just an L3 and an IP belongs to no VM yet already holds that address.
        String free = call("APICreateVmNicMsg", "'l3NetworkUuid':'l3-2','ip':'10.0.2.55'").getAsJsonObject("inventory").get("uuid").getAsString();
        assertNull(nicVO(free).vmInstanceUuid);
        assertEquals("10.0.2.55", usedIp("l3-2", free).ip);
        // Detach refuses both a NIC on no VM and a NIC that doesn't exist.
        assertEquals("VM.NIC_INVALID", error(call("APIDetachL3NetworkFromVmMsg", "'vmNicUuid':'" + free + "'")));
        assertEquals("VM.NIC_INVALID", error(call("APIDetachL3NetworkFromVmMsg", "'vmNicUuid':'nonic'")));
        call("APIAttachVmNicToVmMsg", "'vmInstanceUuid':'%vm','vmNicUuid':'" + free + "'");
        assertEquals(vm, nicVO(free).vmInstanceUuid);
        // Detaching removes the NIC row and its address, not only its link to the VM.
        assertTrue(call("APIDetachL3NetworkFromVmMsg", "'vmNicUuid':'" + free + "'").get("success").getAsBoolean());
        assertNull(nicVO(free));
        assertNull(usedIp("l3-2", free));
        // Without an ip field the NIC takes an address by itself; deleting it gives that address
        // back as well.
        free = call("APICreateVmNicMsg", "'l3NetworkUuid':'l3-2'").getAsJsonObject("inventory").get("uuid").getAsString();
        call("APIAttachVmNicToVmMsg", "'vmInstanceUuid':'%vm','vmNicUuid':'" + free + "'");
        assertTrue(call("APIDeleteVmNicMsg", "'vmNicUuid':'" + free + "'").get("success").getAsBoolean());
        assertNull(nicVO(free));
        assertNull(usedIp("l3-2", free));
    }

    @Test
    void nicStateAndDriverChangeAndBadValuesAreRefused() {
        // The event disable is stored as the state Disable; an unknown event or an unknown NIC is
        // refused.
        call("APIChangeVmNicStateMsg", "'vmNicUuid':'%nic','state':'disable'");
        assertEquals("Disable", nicVO(nic).state);
        assertEquals("VM.NIC_INVALID", error(call("APIChangeVmNicStateMsg", "'vmNicUuid':'%nic','state':'off'")));
        assertEquals("VM.NIC_INVALID", error(call("APIChangeVmNicStateMsg", "'vmNicUuid':'nonic','state':'enable'")));
        // e1000 is taken as driver type, while ne2k is refused.
        call("APIUpdateVmNicDriverMsg", "'vmInstanceUuid':'%vm','vmNicUuid':'%nic','driverType':'e1000'");
        assertEquals("e1000", nicVO(nic).driverType);
        assertEquals("VM.NIC_OPERATION_FAILED", error(call("APIUpdateVmNicDriverMsg", "'vmInstanceUuid':'%vm','vmNicUuid':'%nic','driverType':'ne2k'")));
    }

    @Test
    void networkChangeTakesAnAddressOfTheNewL3AndGivesTheOldBack() {
        // Moving the NIC to l3-2 takes an address there, frees the one on l3-1 and makes l3-2 the
        // VM's default network.
        call("APIChangeVmNicNetworkMsg", "'vmInstanceUuid':'%vm','vmNicUuid':'%nic','destL3NetworkUuid':'l3-2'");
        assertEquals("l3-2", nicVO(nic).l3NetworkUuid);
        assertEquals(nicVO(nic).ip, usedIp("l3-2", nic).ip);
        assertNull(usedIp("l3-1", nic));
        assertEquals("l3-2", VmLifecycleTest.vo(vm).defaultL3NetworkUuid);
    }

    @Test
    void staticIpAppliesNowOrAtTheNextAttachAndIsRefusedOutsideTheRangeOrInUse() {
        // On an L3 already attached, the static IP replaces the NIC's address at once, in the NIC
        // row and the address row.
        call("APISetVmStaticIpMsg", "'vmInstanceUuid':'%vm','l3NetworkUuid':'l3-1','ip':'10.0.1.59'");
        assertEquals("10.0.1.59", nicVO(nic).ip);
        assertEquals("10.0.1.59", usedIp("l3-1", nic).ip);
        // l3-2 isn't attached yet, so the static IP is kept and used by the attach that follows;
        // exactly one of the VM's NICs then has it.
        call("APISetVmStaticIpMsg", "'vmInstanceUuid':'%vm','l3NetworkUuid':'l3-2','ip':'10.0.2.59'");
        call("APIAttachL3NetworkToVmMsg", "'vmInstanceUuid':'%vm','l3NetworkUuid':'l3-2'");
        assertEquals(1, dbf().list("from VmNicVO where vmInstanceUuid = ?1 and ip = ?2", VmNicVO.class, vm, "10.0.2.59").size());
        assertEquals("VM.NIC_OPERATION_FAILED", error(call("APISetVmStaticIpMsg", "'vmInstanceUuid':'%vm','l3NetworkUuid':'l3-1','ip':'10.0.1.99'")));
        String free = call("APICreateVmNicMsg", "'l3NetworkUuid':'l3-1','ip':'10.0.1.58'").getAsJsonObject("inventory").get("uuid").getAsString();
        assertEquals("VM.NIC_OPERATION_FAILED", error(call("APISetVmStaticIpMsg", "'vmInstanceUuid':'%vm','l3NetworkUuid':'l3-1','ip':'10.0.1.58'")));
        call("APIDeleteVmNicMsg", "'vmNicUuid':'" + free + "'");
        // After the l3-1 static IP is deleted, only the l3-2 one is left, as a system tag of the
        // form staticIp::<l3>::<ip>.
        call("APIDeleteVmStaticIpMsg", "'vmInstanceUuid':'%vm','l3NetworkUuid':'l3-1'");
        assertEquals(List.of("staticIp::l3-2::10.0.2.59"), dbf().list("select tag from SystemTagVO where resourceUuid = ?1", String.class, vm));
    }

    @Test
    void secondL3OnOneNicIsAddedAndRemoved() {
        // Gives the existing NIC an address on l3-2 as well; removing it frees that address and
        // leaves the NIC's own network l3-1.
        assertTrue(call("AddL3NetworkToVmNicMsg", "'vmInstanceUuid':'%vm','vmNicUuid':'%nic','l3NetworkUuid':'l3-2'").get("success").getAsBoolean());
        assertTrue(usedIp("l3-2", nic).ip.startsWith("10.0.2."));
        call("DeleteL3NetworkFromVmNicMsg", "'vmInstanceUuid':'%vm','vmNicUuid':'%nic','l3NetworkUuid':'l3-2'");
        assertNull(usedIp("l3-2", nic));
        assertEquals("l3-1", nicVO(nic).l3NetworkUuid);
    }

    @Test
    void queriesAnswerWhatTheZoneHolds() {
        // The VM already sits on l3-1, so l3-2 is the only network it can attach or move its NIC
        // to.
        assertEquals(List.of("l3-2"), listed(call("APIGetVmAttachableL3NetworkMsg", "'vmInstanceUuid':'%vm'")));
        assertEquals(List.of("l3-2"), listed(call("APIGetCandidateL3NetworksForChangeVmNicNetworkMsg", "'vmInstanceUuid':'%vm'")));
        // The NIC's network services come back as names, in this order.
        assertEquals(List.of("DHCP", "DNS", "SNAT"), listed(call("APIGetVmNicAttachedNetworkServiceMsg", "'vmNicUuid':'%nic'")));
        // The backup storage query answers storages for given L3s or L3s for a given storage; the
        // images query below works both ways too.
        assertEquals(List.of("bs1"), listed(call("APIGetInterdependentL3NetworksBackupStoragesMsg", "'l3NetworkUuids':['l3-1','l3-2']")));
        assertTrue(listed(call("APIGetInterdependentL3NetworksBackupStoragesMsg", "'backupStorageUuid':'bs1'")).containsAll(List.of("l3-1", "l3-2")));
        assertTrue(listed(call("APIGetInterdependentL3NetworksImagesMsg", "'l3NetworkUuids':['l3-1']")).containsAll(List.of("image1", "iso1")));
        assertTrue(listed(call("APIGetInterdependentL3NetworksImagesMsg", "'imageUuid':'image1'")).contains("l3-2"));
    }
}
