package org.fenlario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import org.fenlario.header.host.HostStatus;
import org.fenlario.header.host.HostVO;
import org.fenlario.stub.HostAgentStub;
import org.junit.jupiter.api.Test;

class PlatformTest extends NodeTest {
    @Test
    void malformedLinesAnswerAnErrorAndTheConsoleGoesOn() {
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
            assertEquals(8L << 30, host.totalMemory);
        }
    }

    @Test
    void pingWithoutAgentDisconnectsAndAnsweringAgentReconnects() throws Exception {
        int port = agent.getPort();
        agent.stop();
        try {
            JsonObject answer = send("PingHostMsg {\"hostUuid\":\"host2\"}");
            assertFalse(answer.get("success").getAsBoolean());
            assertEquals("HOST.PING_FAILED", answer.getAsJsonObject("error").get("code").getAsString());
            waitForStatus("host2", HostStatus.Disconnected);
        } finally {
            agent = new HostAgentStub(port).start();
        }
        assertTrue(send("PingHostMsg {\"hostUuid\":\"host2\"}").get("success").getAsBoolean());
        waitForStatus("host2", HostStatus.Connected);
    }

    static void waitForStatus(String hostUuid, HostStatus status) throws InterruptedException {
        for (int i = 0; i < 100 && dbf().findByUuid(hostUuid, HostVO.class).status != status; i++) {
            Thread.sleep(100);
        }
        assertEquals(status, dbf().findByUuid(hostUuid, HostVO.class).status);
    }
}
