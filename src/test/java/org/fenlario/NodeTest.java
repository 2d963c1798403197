package org.fenlario;

import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.fenlario.compute.host.AgentClient;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.stub.HostAgentStub;
import org.junit.jupiter.api.BeforeAll;

/**
 * Boots the node once per run, with the host agent stand-in on a free port, and sends console lines
 * to it as a user would.
 */
public abstract class NodeTest {
    protected static HostAgentStub agent;

    @BeforeAll
    static synchronized void bootNode() throws Exception {
        if (agent == null) {
            agent = new HostAgentStub(0).start();
            System.setProperty("agent.port", String.valueOf(agent.getPort()));
            Main.boot();
        }
    }

    /** One console line, {@code <MessageClassName> <json>}; returns the printed answer. */
    protected static JsonObject send(String line) {
        return JsonParser.parseString(Main.handle(line)).getAsJsonObject();
    }

    protected static DatabaseFacade dbf() {
        return Platform.getComponent(DatabaseFacade.class);
    }

    /** Calls a /control/ endpoint of the stand-in for the given host. */
    protected static JsonObject control(String hostUuid, String path, Map<String, Object> body) {
        return Platform.getComponent(AgentClient.class).call("127.0.0.1", agent.getPort(), hostUuid, path, body);
    }
}
