/*
 * Stand-in for the hypervisor hosts' agent (a device-side server that is not rebuilt here): one
 * small HTTP server for all hosts, JSON bodies keyed by the hostUuid every command carries. It keeps
 * each host's facts and VMs and answers from that state. Its /control/ endpoints let a user or test
 * make a guest shut down or crash; the next ping answer reports it.
 */
package org.fenlario.stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;

public class HostAgentStub {
    /** One host as the agent sees it: its facts, its VMs by uuid, and the reports of its next ping. */
    static class Host {
        String hostname;
        String osVersion = System.getProperty("agent.osVersion", "StubOS 1.0");
        String nqn;
        String power = "on";
        long cpuNum = Long.getLong("agent.cpuNum", 4);
        long memorySize = Long.getLong("agent.memorySize", 8L << 30);
        final Map<String, JsonObject> vms = new HashMap<>();
        JsonArray shutdownVms = new JsonArray();
        JsonArray crashedVms = new JsonArray();
    }

    private final Map<String, Host> hosts = new HashMap<>();
    private final Map<String, BiFunction<Host, JsonObject, JsonObject>> commands = new HashMap<>();
    private final HttpServer server;

    public HostAgentStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        commands.put("/host/connect", (host, body) -> {
            JsonObject rsp = new JsonObject();
            rsp.addProperty("hostname", host.hostname);
            rsp.addProperty("osVersion", host.osVersion);
            rsp.addProperty("cpuNum", host.cpuNum);
            rsp.addProperty("memorySize", host.memorySize);
            JsonObject states = new JsonObject();
            host.vms.forEach((uuid, vm) -> states.add(uuid, vm.get("state")));
            rsp.add("vms", states);
            return rsp;
        });
        commands.put("/host/ping", (host, body) -> {
            JsonObject rsp = new JsonObject();
            rsp.add("shutdownVms", host.shutdownVms);
            rsp.add("crashedVms", host.crashedVms);
            host.shutdownVms = new JsonArray();
            host.crashedVms = new JsonArray();
            return rsp;
        });
        commands.put("/control/vm/shutdown", (host, body) -> report(host, body, "Stopped", host.shutdownVms));
        commands.put("/control/vm/crash", (host, body) -> report(host, body, "Crashed", host.crashedVms));
        registerNicCommands();
        registerHostCommands();
        registerVmCommands();
        registerSettingCommands();
        registerVolumeCommands();
        registerMigrationCommands();
    }

    private static JsonObject report(Host host, JsonObject body, String state, JsonArray reports) {
        String vmUuid = body.get("vmInstanceUuid").getAsString();
        JsonObject vm = host.vms.get(vmUuid);
        if (vm == null) {
            throw new IllegalArgumentException("no VM " + vmUuid + " on this host");
        }
        vm.addProperty("state", state);
        reports.add(vmUuid);
        return new JsonObject();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public HostAgentStub start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject rsp;
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            BiFunction<Host, JsonObject, JsonObject> command = commands.get(exchange.getRequestURI().getPath());
            if (command == null) {
                throw new IllegalArgumentException("unknown command " + exchange.getRequestURI().getPath());
            }
            synchronized (hosts) {
                String hostUuid = body.get("hostUuid").getAsString();
                Host host = hosts.computeIfAbsent(hostUuid, uuid -> new Host());
                if (host.hostname == null) {
                    host.hostname = "host-" + hostUuid;
                }
                rsp = command.apply(host, body);
            }
            rsp.addProperty("success", true);
        } catch (RuntimeException e) {
            rsp = new JsonObject();
            rsp.addProperty("success", false);
            rsp.addProperty("error", String.valueOf(e.getMessage()));
        }
        byte[] bytes = rsp.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** /control/vm/migration/fail or /delay {delay: ms}: the VM's next migration fails or waits (cancellable). */
    private void registerMigrationCommands() {
        server.setExecutor(Executors.newCachedThreadPool());
        for (String option : new String[]{"fail", "delay"}) {
            commands.put("/control/vm/migration/" + option, (host, body) -> {
                vm(host, body).add(option, body);
                return new JsonObject();
            });
        }
        commands.put("/vm/migrate", (host, body) -> {
            JsonObject v = vm(host, body);
            if (v.has("delay")) {
                v.addProperty("migrating", true);
                try {
                    hosts.wait(v.remove("delay").getAsJsonObject().get("delay").getAsLong());
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                v.remove("migrating");
            }
            if (v.has("cancelled") || v.remove("fail") != null) {
                throw new IllegalStateException(v.remove("cancelled") != null ? "migration cancelled" : "migration failed");
            }
            String uuid = body.get("vmInstanceUuid").getAsString();
            hosts.get(body.get("dstHostUuid").getAsString()).vms.put(uuid, host.vms.remove(uuid));
            return new JsonObject();
        });
        commands.put("/vm/migrate/cancel", (host, body) -> {
            JsonObject v = vm(host, body);
            if (v.remove("migrating") == null) {
                throw new IllegalStateException("no migration under way");
            }
            v.addProperty("cancelled", true);
            hosts.notifyAll();
            return new JsonObject();
        });
    }

    /** NIC commands: the VM's "nics" lose the body's NIC (by uuid), and attach and update put it back as given. */
    private void registerNicCommands() {
        for (String path : new String[]{"/vm/nic/attach", "/vm/nic/detach", "/vm/nic/update"}) {
            commands.put(path, (host, body) -> {
                JsonObject vm = vm(host, body);
                if (!vm.has("nics")) {
                    vm.add("nics", new JsonArray());
                }
                JsonObject nic = body.getAsJsonObject("nic");
                vm.getAsJsonArray("nics").asList().removeIf(n -> n.getAsJsonObject().get("uuid").equals(nic.get("uuid")));
                if (!path.endsWith("detach")) {
                    vm.getAsJsonArray("nics").add(nic);
                }
                return new JsonObject();
            });
        }
    }

    private void registerHostCommands() {
        commands.put("/host/hostname", (host, body) -> {
            host.hostname = body.get("hostname").getAsString();
            return new JsonObject();
        });
        commands.put("/host/nqn", (host, body) -> {
            host.nqn = body.get("nqn").getAsString();
            return new JsonObject();
        });
        commands.put("/host/os/update", (host, body) -> {
            int i = host.osVersion.lastIndexOf('.') + 1;
            host.osVersion = host.osVersion.substring(0, i) + (Integer.parseInt(host.osVersion.substring(i)) + 1);
            return answer("osVersion", host.osVersion);
        });
        commands.put("/host/port/scan", (host, body) -> {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(body.get("ip").getAsString(), body.get("port").getAsInt()), 1000);
                return answer("status", "open");
            } catch (IOException e) {
                return answer("status", "closed");
            }
        });
        commands.put("/ipmi/power/status", (host, body) -> answer("status", bmcLogin(host, body).power));
        commands.put("/ipmi/power/reset", (host, body) -> {
            bmcLogin(host, body).power = "on";
            return answer("status", host.power);
        });
    }

    /** The BMC answers only a request that carries a user and a password. */
    private static Host bmcLogin(Host host, JsonObject body) {
        if (!body.has("username") || !body.has("password")) {
            throw new IllegalArgumentException("the BMC refuses a request without a user and a password");
        }
        return host;
    }

    private static JsonObject answer(String name, String value) {
        JsonObject rsp = new JsonObject();
        rsp.addProperty(name, value);
        return rsp;
    }

    /** VM lifecycle: a started VM is kept as its start body with a state; stop and destroy forget it. */
    private void registerVmCommands() {
        commands.put("/vm/start", (host, body) -> {
            body.addProperty("state", "Running");
            host.vms.put(body.get("vmInstanceUuid").getAsString(), body);
            return new JsonObject();
        });
        commands.put("/vm/stop", (host, body) -> {
            host.vms.remove(body.get("vmInstanceUuid").getAsString());
            return new JsonObject();
        });
        commands.put("/vm/destroy", commands.get("/vm/stop"));
        commands.put("/vm/reboot", (host, body) -> setVmState(host, body, "Running"));
        commands.put("/vm/pause", (host, body) -> setVmState(host, body, "Paused"));
        commands.put("/vm/resume", (host, body) -> setVmState(host, body, "Running"));
        commands.put("/vm/state", (host, body) -> {
            JsonObject vm = host.vms.get(body.get("vmInstanceUuid").getAsString());
            JsonObject rsp = new JsonObject();
            rsp.addProperty("state", vm == null ? "Stopped" : vm.get("state").getAsString());
            return rsp;
        });
        commands.put("/vm/provision", (host, body) -> {
            vm(host, body).add("guest", body);
            return new JsonObject();
        });
    }

    private static JsonObject vm(Host host, JsonObject body) {
        JsonObject vm = host.vms.get(body.get("vmInstanceUuid").getAsString());
        if (vm == null) {
            throw new IllegalArgumentException("no VM " + body.get("vmInstanceUuid").getAsString() + " on this host");
        }
        return vm;
    }

    private static JsonObject setVmState(Host host, JsonObject body, String state) {
        vm(host, body).addProperty("state", state);
        return new JsonObject();
    }

    /** Settings of a running VM (kept in its state), its console, screenshot, device addresses and uptime. */
    private void registerSettingCommands() {
        Map.of("hostname", "hostname", "dns", "dns", "sshKey", "sshKey", "consolePassword", "consolePassword",
                "clockTrack", "clockTrack", "priority", "cpuShares,oomScoreAdj", "resize", "cpuNum,memorySize").forEach((path, fields) ->
                commands.put("/vm/" + path, (host, body) -> {
                    for (String field : fields.split(",")) {
                        vm(host, body).add(field, body.get(field));
                    }
                    return new JsonObject();
                }));
        BiFunction<Host, JsonObject, JsonObject> start = commands.get("/vm/start");
        AtomicInteger consolePorts = new AtomicInteger(5900);
        commands.put("/vm/start", (host, body) -> {
            body.addProperty("startedAt", System.currentTimeMillis());
            body.addProperty("consolePort", consolePorts.getAndIncrement());
            return start.apply(host, body);
        });
        commands.put("/vm/console", (host, body) -> {
            JsonObject rsp = new JsonObject();
            rsp.addProperty("hostIp", server.getAddress().getAddress().getHostAddress());
            rsp.add("port", vm(host, body).get("consolePort"));
            rsp.addProperty("protocol", "vnc");
            return rsp;
        });
        commands.put("/vm/screenshot", (host, body) -> {
            BufferedImage image = new BufferedImage(400, 32, BufferedImage.TYPE_INT_RGB);
            image.createGraphics().drawString("VM " + body.get("vmInstanceUuid").getAsString() + " " + vm(host, body).get("state").getAsString(), 8, 20);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            JsonObject rsp = new JsonObject();
            rsp.addProperty("png", Base64.getEncoder().encodeToString(png.toByteArray()));
            return rsp;
        });
        commands.put("/vm/deviceAddress", (host, body) -> {
            JsonArray addresses = new JsonArray();
            for (String kind : List.of("volumes", "nics")) {
                for (JsonElement device : vm(host, body).getAsJsonArray(kind)) {
                    JsonObject address = new JsonObject();
                    address.add("uuid", device.getAsJsonObject().get("uuid"));
                    address.addProperty("address", String.format("0000:00:%02x.0", 3 + addresses.size()));
                    addresses.add(address);
                }
            }
            JsonObject rsp = new JsonObject();
            rsp.add("addresses", addresses);
            return rsp;
        });
        commands.put("/vm/uptime", (host, body) -> {
            JsonObject rsp = new JsonObject();
            rsp.addProperty("uptime", (System.currentTimeMillis() - vm(host, body).get("startedAt").getAsLong()) / 1000);
            return rsp;
        });
    }

    /** Volumes, ISOs and flattened volumes are lists of {uuid, deviceId} in the VM's object. */
    private void registerVolumeCommands() {
        for (String kind : new String[]{"volume", "iso"}) {
            commands.put("/vm/" + kind + "/attach", (host, body) -> changeList(host, body, kind + "s", kind + "Uuid", true));
            commands.put("/vm/" + kind + "/detach", (host, body) -> changeList(host, body, kind + "s", kind + "Uuid", false));
        }
        commands.put("/vm/flatten", (host, body) -> changeList(host, body, "flattenedVolumes", "volumeUuid", true));
        // a flatten ends before its command answers here, so there is never one to cancel
        commands.put("/vm/flatten/cancel", (host, body) -> {
            vm(host, body);
            return new JsonObject();
        });
        commands.put("/vm/fstrim", (host, body) -> {
            vm(host, body).addProperty("lastFstrim", System.currentTimeMillis());
            return new JsonObject();
        });
    }

    private static JsonObject changeList(Host host, JsonObject body, String list, String item, boolean add) {
        JsonObject vm = vm(host, body);
        if (!vm.has(list)) {
            vm.add(list, new JsonArray());
        }
        JsonObject entry = new JsonObject();
        entry.add("uuid", body.get(item));
        entry.add("deviceId", body.get("deviceId"));
        if (add) {
            vm.getAsJsonArray(list).add(entry);
        } else if (!vm.getAsJsonArray(list).asList().removeIf(e -> e.getAsJsonObject().get("uuid").equals(body.get(item)))) {
            throw new IllegalArgumentException(body.get(item) + " is not in " + list + " of the VM");
        }
        return new JsonObject();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("agent.port", "7070"));
        new HostAgentStub(port).start();
        System.err.println("host agent stand-in listening on 127.0.0.1:" + port);
    }
}
