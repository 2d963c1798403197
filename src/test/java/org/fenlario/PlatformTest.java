/*
 * Tests node-wide behaviour: bad console lines, host connection at start, ping failure and
 * recovery, a handler that fails, and guest shutdown or crash found by ping. Waits poll the
 * database or the agent every 100 ms with a bound, since these changes may land after the answer
 * has been printed.
 */
package org.fenlario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.google.gson.JsonObject;
import org.fenlario.header.host.HostStatus;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.stub.HostAgentStub;
import org.junit.jupiter.api.Test;

class PlatformTest extends NodeTest {
    @Test
    void malformedLinesAnswerAnErrorAndTheConsoleGoesOn() {
        // An unknown message class, broken JSON and an unknown host each answer an error; the last
        // ping shows the console still serves.
        assertTrue(send("NoSuchMsg {}").get("error").getAsString().contains("NoSuchMsg"));
        assertTrue(send("PingHostMsg {broken").has("error"));
        assertEquals("HOST.NOT_FOUND", send("PingHostMsg {\"hostUuid\":\"nohost\"}").getAsJsonObject("error").get("code").getAsString());
        assertTrue(send("PingHostMsg {\"hostUuid\":\"host1\"}").get("success").getAsBoolean());
    }

    @Test
    void startConnectsEveryHostWithItsAgentFacts() {
        for (HostVO host : dbf().list("from HostVO where uuid in ('host1', 'host2')", HostVO.class)) {
            assertEquals(HostStatus.Connected, host.status);
            assertEquals("host-" + host.uuid, host.hostname);
            assertEquals(4, host.totalCpu);
            // Each of host1 and host2 reports 4 CPUs and 8L << 30 bytes, that is 8 GiB, of memory.
            assertEquals(8L << 30, host.totalMemory);
        }
    }

    @Test
    void pingWithoutAgentDisconnectsAndAnsweringAgentReconnects() throws Exception {
        // The port is kept so the agent can be started again on it, where the hosts and the
        // agent.port property set at boot still point.
        int port = agent.getPort();
        agent.stop();
        try {
            JsonObject answer = send("PingHostMsg {\"hostUuid\":\"host2\"}");
            assertFalse(answer.get("success").getAsBoolean());
            assertEquals("HOST.PING_FAILED", answer.getAsJsonObject("error").get("code").getAsString());
            waitForStatus("host2", HostStatus.Disconnected);
        } finally {
            // Restarts in finally so later tests have an agent even when an assertion failed; the
            // new instance replaces the static agent.
            agent = new HostAgentStub(port).start();
        }
        assertTrue(send("PingHostMsg {\"hostUuid\":\"host2\"}").get("success").getAsBoolean());
        waitForStatus("host2", HostStatus.Connected);
    }

    @Test
    void aBodyThatThrowsAnswersAnErrorAndTheVmQueueMovesOn() {
        // APIGetVmsCapabilitiesMsg without vmUuids is answered with SYS.INTERNAL_ERROR.
        assertEquals("SYS.INTERNAL_ERROR", send("APIGetVmsCapabilitiesMsg {}").getAsJsonObject("error").get("code").getAsString());
        String vm = VmLifecycleTest.createVm("").get("uuid").getAsString();
        // A refused state event must not block the VM's queue: the stop sent after it still runs.
        assertFalse(send("ChangeVmStateMsg {\"vmInstanceUuid\":\"" + vm + "\",\"stateEvent\":\"bogus\"}").get("success").getAsBoolean());
        assertEquals("Stopped", VmLifecycleTest.vm("APIStopVmInstanceMsg", vm).getAsJsonObject("inventory").get("state").getAsString());
        VmLifecycleTest.destroyAndExpunge(vm);
    }

    @Test
    void pingReportsGuestsShutDownOrCrashed() throws Exception {
        String down = VmLifecycleTest.createVm(",\"hostUuid\":\"host1\"").get("uuid").getAsString();
        String crashed = VmLifecycleTest.createVm(",\"hostUuid\":\"host1\"").get("uuid").getAsString();
        control("host1", "/control/vm/shutdown", Map.of("vmInstanceUuid", down));
        control("host1", "/control/vm/crash", Map.of("vmInstanceUuid", crashed));
        assertTrue(send("PingHostMsg {\"hostUuid\":\"host1\"}").get("success").getAsBoolean());
        // Polls up to 50 times at 100 ms until the shut-down VM is Stopped and the agent reports
        // the crashed one Running again.
        for (int i = 0; i < 50 && (dbf().findByUuid(down, VmInstanceVO.class).state != VmInstanceState.Stopped
                || !crashedState(crashed).equals("Running")); i++) {
            Thread.sleep(100);
        }
        assertEquals(VmInstanceState.Stopped, dbf().findByUuid(down, VmInstanceVO.class).state);
        assertEquals("Running", crashedState(crashed), "the crash strategy reboots the crashed guest");
        VmLifecycleTest.destroyAndExpunge(down);
        VmLifecycleTest.destroyAndExpunge(crashed);
    }

    static String crashedState(String vm) {
        // Asks host1's agent, not the database, for the guest's state.
        return control("host1", "/vm/state", Map.of("vmInstanceUuid", vm)).get("state").getAsString();
    }

    static void waitForStatus(String hostUuid, HostStatus status) throws InterruptedException {
        // Polls up to 100 times, about 10 seconds, then asserts, so a timeout fails showing the
        // last status.
        for (int i = 0; i < 100 && dbf().findByUuid(hostUuid, HostVO.class).status != status; i++) {
            Thread.sleep(100);
        }
        assertEquals(status, dbf().findByUuid(hostUuid, HostVO.class).status);
    }
}
