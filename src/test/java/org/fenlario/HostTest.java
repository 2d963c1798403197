/*
 * Tests host handling through console messages: state events and maintenance, connection status,
 * hostname, NQN, IPMI power, updates, deletion, OS update and port scans. host1 and host2 are
 * shared with the other test classes, so tests either put back what they change there or work on
 * rows they make with newHost and vmRow and remove at the end. ok reads the success flag of each
 * JSON answer.
 */
package org.fenlario;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.util.UUID;

import com.google.gson.JsonObject;
import org.fenlario.header.host.HostState;
import org.fenlario.header.host.HostStatus;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vm.VmInstanceVO;
import org.junit.jupiter.api.Test;

class HostTest extends NodeTest {
    private static boolean ok(JsonObject answer) {
        return answer.get("success").getAsBoolean();
    }

    private static HostVO host(String uuid) {
        return dbf().findByUuid(uuid, HostVO.class);
    }

    /**
     * Random UUID with its dashes removed, so rows made here get 32-character uuids unlike names
     * such as host1.
     */
    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A Connected host row of this test's own at 127.0.0.1, so that the seed hosts stay as they are. */
    private static HostVO newHost() {
        HostVO h = new HostVO();
        h.uuid = uuid();
        h.zoneUuid = "zone1";
        h.clusterUuid = "cluster1";
        h.managementIp = "127.0.0.1";
        h.state = HostState.Enabled;
        h.status = HostStatus.Connected;
        return dbf().persist(h);
    }

    /**
     * Persists a Running VM row straight into the database, with the given host as both current
     * and last host, without going through VM creation; the caller removes it.
     */
    private static VmInstanceVO vmRow(String hostUuid) {
        VmInstanceVO vm = new VmInstanceVO();
        vm.uuid = uuid();
        vm.hostUuid = vm.lastHostUuid = hostUuid;
        vm.state = VmInstanceState.Running;
        return dbf().persist(vm);
    }

    @Test
    void reconnect() {
        JsonObject evt = send("APIReconnectHostMsg {hostUuid:'host1'}");
        assertTrue(ok(evt));
        assertEquals("Connected", evt.getAsJsonObject("inventory").get("status").getAsString());
    }

    /**
     * Sends a state event for host2 and returns the new state name, or null when the answer
     * reports failure.
     */
    private static String changeState(String event) {
        JsonObject evt = send("APIChangeHostStateMsg {hostUuid:'host2',stateEvent:'" + event + "'}");
        return ok(evt) ? evt.getAsJsonObject("inventory").get("state").getAsString() : null;
    }

    @Test
    void maintenanceMovesVmsOffAndUnknownEventIsRefused() {
        // Places a VM on host2 so that maintenance has a guest to move away.
        String vm = VmLifecycleTest.createVm(",hostUuid:'host2'").get("uuid").getAsString();
        assertEquals("Disabled", changeState("disable"));
        assertEquals("Maintenance", changeState("maintain"));
        // Entering Maintenance has moved the VM to another host, and host2's free CPU is back to
        // its total.
        assertNotEquals("host2", VmLifecycleTest.vo(vm).hostUuid);
        assertEquals(host("host2").totalCpu, host("host2").availableCpu);
        // While host2 is in Maintenance, a VM can't be created on it.
        assertFalse(ok(send("APICreateVmInstanceMsg {name:'vm',instanceOfferingUuid:'offering1',imageUuid:'image1',"
                + "l3NetworkUuids:['l3-1'],hostUuid:'host2'}")));
        assertEquals("Enabled", changeState("enable"));
        // fly is no known event, so the answer fails, changeState returns null and host2 stays
        // Enabled.
        assertNull(changeState("fly"));
        assertEquals(HostState.Enabled, host("host2").state);
        VmLifecycleTest.destroyAndExpunge(vm);
    }

    @Test
    void disconnectLeavesVmsUnknown() {
        HostVO h = newHost();
        VmInstanceVO vm = vmRow(h.uuid);
        // Dropping the connection marks the host Disconnected and its VM Unknown; connect then
        // brings the host back to Connected.
        assertTrue(ok(send("ChangeHostStatusMsg {hostUuid:'" + h.uuid + "',statusEvent:'disconnect'}")));
        assertEquals(HostStatus.Disconnected, host(h.uuid).status);
        assertEquals(VmInstanceState.Unknown, dbf().reload(vm).state);
        assertTrue(ok(send("ChangeHostConnectionStateMsg {hostUuid:'" + h.uuid + "',statusEvent:'connect'}")));
        assertEquals(HostStatus.Connected, host(h.uuid).status);
        // The VM is set back to Running so that the later Unknown can only come from the failed
        // connect.
        vm.state = VmInstanceState.Running;
        vm = dbf().update(vm);
        h = host(h.uuid);
        h.managementIp = "127.0.0.2";
        dbf().update(h);
        assertFalse(ok(send("ConnectHostMsg {hostUuid:'" + h.uuid + "'}")));
        assertEquals(HostStatus.Disconnected, host(h.uuid).status);
        assertEquals(VmInstanceState.Unknown, dbf().reload(vm).state);
        dbf().remove(vm);
        dbf().remove(h);
    }

    @Test
    void updateHostnameAndRefuseInvalid() {
        JsonObject evt = send("APIUpdateHostnameMsg {hostUuid:'host1',hostname:'node-1.lab'}");
        assertEquals("node-1.lab", evt.getAsJsonObject("inventory").get("hostname").getAsString());
        assertEquals("node-1.lab", host("host1").hostname);
        // The empty name, a leading hyphen and an underscore are each refused, and the stored
        // hostname stays node-1.lab.
        for (String bad : new String[]{"", "-node", "node_1"}) {
            assertFalse(ok(send("APIUpdateHostnameMsg {hostUuid:'host1',hostname:'" + bad + "'}")));
        }
        assertEquals("node-1.lab", host("host1").hostname);
        // Puts host1's hostname back to host-host1, the value PlatformTest expects every host to
        // have after start.
        assertTrue(ok(send("APIUpdateHostnameMsg {hostUuid:'host1',hostname:'host-host1'}")));
    }

    @Test
    void updateNqn() {
        assertTrue(ok(send("APIUpdateHostNqnMsg {hostUuid:'host1',nqn:'nqn.2014-08.lab:host1'}")));
        assertEquals("nqn.2014-08.lab:host1", host("host1").nqn);
    }

    @Test
    void ipmiPowerStatusAndReset() {
        assertTrue(ok(send("APIUpdateHostIpmiMsg {hostUuid:'host1',ipmiAddress:'127.0.0.1',ipmiPort:" + agent.getPort()
                + ",ipmiUsername:'admin',ipmiPassword:'secret'}")));
        assertEquals("admin", host("host1").ipmiUsername);
        assertEquals("on", send("APIGetHostPowerStatusMsg {hostUuid:'host1'}").get("status").getAsString());
        JsonObject evt = send("APIPowerResetHostMsg {hostUuid:'host1'}");
        assertTrue(ok(evt));
        assertEquals("Connected", evt.getAsJsonObject("inventory").get("status").getAsString());
        // Sends the address again without username and password; power status then fails, and
        // host1 keeps these settings afterwards.
        send("APIUpdateHostIpmiMsg {hostUuid:'host1',ipmiAddress:'127.0.0.1',ipmiPort:" + agent.getPort() + "}");
        assertFalse(ok(send("APIGetHostPowerStatusMsg {hostUuid:'host1'}")));
        // A host with no IPMI settings at all can't report power status either.
        HostVO noIpmi = newHost();
        assertFalse(ok(send("APIGetHostPowerStatusMsg {hostUuid:'" + noIpmi.uuid + "'}")));
        dbf().remove(noIpmi);
    }

    @Test
    void updateHost() {
        HostVO h = newHost();
        assertTrue(ok(send("APIUpdateHostMsg {hostUuid:'" + h.uuid + "',name:'rack-7',managementIp:'127.0.0.2'}")));
        assertEquals("rack-7", host(h.uuid).name);
        assertEquals("127.0.0.2", host(h.uuid).managementIp);
        dbf().remove(h);
    }

    @Test
    void deleteHostDropsVmReferences() {
        HostVO h = newHost();
        VmInstanceVO vm = vmRow(h.uuid);
        assertTrue(ok(send("APIDeleteHostMsg {hostUuid:'" + h.uuid + "'}")));
        assertNull(host(h.uuid));
        vm = dbf().reload(vm);
        assertNull(vm.hostUuid);
        assertNull(vm.lastHostUuid);
        dbf().remove(vm);
    }

    @Test
    void updateOs() {
        String before = host("host1").osVersion;
        String after = send("UpdateHostOSMsg {hostUuid:'host1'}").get("osVersion").getAsString();
        // The agent reports an OS version other than the stored one, and the update writes it to
        // the host row.
        assertNotEquals(before, after);
        assertEquals(after, host("host1").osVersion);
    }

    @Test
    void scanPort() throws Exception {
        // Binds port 0 to get a free port and releases it when the try ends, so that port is
        // expected closed while the agent's port is open.
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        assertEquals("open", send("ScanVmPortMsg {hostUuid:'host1',ip:'127.0.0.1',port:" + agent.getPort() + "}").get("status").getAsString());
        assertEquals("closed", send("ScanVmPortMsg {hostUuid:'host1',ip:'127.0.0.1',port:" + closed + "}").get("status").getAsString());
    }
}
