/*
 * Posts a JSON command to a host's agent over HTTP and returns the parsed JSON answer, turning
 * transport, parse and reported failures into IllegalStateException.
 */
package org.fenlario.compute.host;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.fenlario.core.Json;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.host.HostVO;

/**
 * Sends a command to a host's agent at http://<host ip>:<agent port>/<path>; the body always
 * carries the hostUuid. An unreachable agent or an answer without success throws.
 */
public class AgentClient {
    /**
     * One client is shared by all calls. Its 5-second limit covers only connecting; each request
     * also carries a 30-second timeout.
     */
    private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();

    /**
     * Takes the address from the host's stored managementIp and the port from the agent.port
     * setting.
     */
    public JsonObject call(String hostUuid, String path, Map<String, Object> body) {
        HostVO host = Platform.getComponent(DatabaseFacade.class).findByUuid(hostUuid, HostVO.class);
        return call(host.managementIp, Integer.parseInt(Platform.getSetting("agent.port")), hostUuid, path, body);
    }

    public JsonObject call(String ip, int port, String hostUuid, String path, Map<String, Object> body) {
        // Works on a copy so the caller's map, often an immutable Map.of, is never changed. A
        // hostUuid key in the body is overwritten.
        Map<String, Object> cmd = new HashMap<>(body);
        cmd.put("hostUuid", hostUuid);
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://" + ip + ":" + port + path))
                .timeout(Duration.ofSeconds(30))
                .POST(HttpRequest.BodyPublishers.ofString(Json.gson.toJson(cmd))).build();
        JsonObject rsp;
        try {
            // Any failure to send, read or parse the response, including a body that is not a JSON
            // object, is wrapped as "unreachable".
            rsp = JsonParser.parseString(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("agent of host " + hostUuid + " unreachable: " + e, e);
        }
        // An answer with success false becomes an IllegalStateException carrying the agent's error
        // text.
        if (!rsp.get("success").getAsBoolean()) {
            throw new IllegalStateException("agent of host " + hostUuid + " failed " + path + ": " + rsp.get("error").getAsString());
        }
        return rsp;
    }
}
