/*
 * Starts the management node's components in a fixed order, then runs a console loop over standard
 * input. boot registers the thread, database, bus and agent components on Platform, makes the VM
 * and host managers bus services, and installs the extensions. It also subscribes a bus listener
 * that completes pending answers by API id. handle turns each line into a message, sends it, and
 * waits on a future kept in the shared waiting map; the send callback or a published event
 * carrying the same id completes that future. messageClass resolves the message name against a
 * fixed, ordered list of packages.
 */
package org.fenlario;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.fenlario.compute.host.AgentClient;
import org.fenlario.compute.host.HostManagerImpl;
import org.fenlario.compute.vm.TemplatedVmNicExtension;
import org.fenlario.compute.vm.VmInstanceExtensionManager;
import org.fenlario.compute.vm.VmInstanceManagerImpl;
import org.fenlario.compute.vm.VmMigrateCapacityExtension;
import org.fenlario.compute.vm.VmResourceAllocator;
import org.fenlario.compute.vm.VolumeAttachmentExtension;
import org.fenlario.core.Json;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.cluster.ClusterVO;
import org.fenlario.header.configuration.InstanceOfferingVO;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.network.l3.UsedIpVO;
import org.fenlario.header.storage.backup.BackupStorageVO;
import org.fenlario.header.storage.primary.PrimaryStorageVO;
import org.fenlario.header.tag.SystemTagVO;
import org.fenlario.header.vm.ConvertVmInstanceToTemplatedVmExtensionPoint;
import org.fenlario.header.vm.VmAttachVolumeExtensionPoint;
import org.fenlario.header.vm.VmDetachVolumeExtensionPoint;
import org.fenlario.header.vm.VmInstanceMigrateExtensionPoint;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vm.VmNicVO;
import org.fenlario.header.vm.VmPriorityConfigVO;
import org.fenlario.header.vm.cdrom.VmCdRomVO;
import org.fenlario.header.volume.VolumeVO;
import org.fenlario.header.zone.ZoneVO;

/**
 * Boots the management node and serves its console: each line of standard input is
 * {@code <MessageClassName> <json>}; the answer is printed as one JSON line.
 */
public class Main {
    /**
     * Entity types handed to the DatabaseFacade constructor in boot.
     */
    private static final List<Class> ENTITIES = List.of(ZoneVO.class, ClusterVO.class, HostVO.class, L3NetworkVO.class,
            UsedIpVO.class, VmInstanceVO.class, VmNicVO.class, VolumeVO.class, ImageVO.class, InstanceOfferingVO.class,
            PrimaryStorageVO.class, BackupStorageVO.class, VmCdRomVO.class, SystemTagVO.class, VmPriorityConfigVO.class);
    /**
     * Searched in this order by messageClass: the first package holding a class of the given
     * simple name that is a NeedReplyMessage wins.
     */
    private static final List<String> MESSAGE_PACKAGES = List.of("org.fenlario.header.vm", "org.fenlario.header.vm.cdrom",
            "org.fenlario.header.host", "org.fenlario.header.network.l3", "org.fenlario.header.storage.primary",
            "org.fenlario.header.message", "org.fenlario.compute.vm");
    /**
     * Pending answers keyed by message id. An entry exists only while handle is waiting, and the
     * bus subscriber completes it from any event whose API id matches.
     */
    private static final Map<String, CompletableFuture<Object>> waiting = new ConcurrentHashMap<>();
    /**
     * Held in a static field so the level set in boot stays on this logger object, since
     * java.util.logging keeps only weak references to loggers.
     */
    private static final Logger hibernateLog = Logger.getLogger("org.hibernate");

    /**
     * Each non-blank line gets exactly one printed JSON line. At end of input, System.exit ends
     * the process even if threads started during boot are still running.
     */
    public static void main(String[] args) throws Exception {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println(handle(line));
            }
        }
        System.exit(0);
    }

    /**
     * Every component and extension is registered before the three calls at the end, which start
     * host connection, VM readiness and pinging. ThreadFacade comes first because the CloudBus
     * constructor takes it.
     */
    public static void boot() throws InterruptedException {
        hibernateLog.setLevel(Level.WARNING);
        ThreadFacade thdf = Platform.register(ThreadFacade.class, new ThreadFacade());
        Platform.register(DatabaseFacade.class, new DatabaseFacade(Platform.getSetting("db.url"), ENTITIES));
        CloudBus bus = Platform.register(CloudBus.class, new CloudBus(thdf));
        Platform.register(AgentClient.class, new AgentClient());
        VmInstanceManagerImpl vmManager = Platform.register(VmInstanceManagerImpl.class, new VmInstanceManagerImpl());
        HostManagerImpl hostManager = Platform.register(HostManagerImpl.class, new HostManagerImpl());
        bus.registerService(vmManager);
        bus.registerService(hostManager);
        Platform.registerExtension(VmInstanceMigrateExtensionPoint.class, new VmMigrateCapacityExtension());
        Platform.registerExtension(VmInstanceExtensionManager.class, new VmResourceAllocator());
        Platform.registerExtension(ConvertVmInstanceToTemplatedVmExtensionPoint.class, new TemplatedVmNicExtension());
        Platform.registerExtension(VmAttachVolumeExtensionPoint.class, new VolumeAttachmentExtension());
        // The same extension class serves both the attach and the detach point, as two separate
        // instances.
        Platform.registerExtension(VmDetachVolumeExtensionPoint.class, new VolumeAttachmentExtension());
        // Events whose API id has no waiter are ignored. complete on an already completed future
        // does nothing, so whichever of the direct reply or the event arrives first is the answer.
        bus.subscribe(event -> {
            CompletableFuture<Object> answer = waiting.get(event.getApiId());
            if (answer != null) {
                answer.complete(event);
            }
        });
        hostManager.connectAll();
        vmManager.managementNodeReady();
        hostManager.startPingTask();
    }

    /** Sends one console line on the bus and returns its answer, or an error, as one JSON line. */
    public static String handle(String line) {
        // Splits at the first run of whitespace into at most two parts: "PingHostMsg
        // {"hostUuid":"h1"}" gives the name and the JSON text, while a bare "PingHostMsg" gets
        // "{}" as its body.
        String[] parts = line.trim().split("\\s+", 2);
        try {
            NeedReplyMessage msg = (NeedReplyMessage) Json.gson.fromJson(parts.length > 1 ? parts[1] : "{}", messageClass(parts[0]));
            CompletableFuture<Object> answer = new CompletableFuture<>();
            // Registered before sending so that an event published while send is still running can
            // find the waiter.
            waiting.put(msg.getId(), answer);
            try {
                Platform.getComponent(CloudBus.class).send(msg, answer::complete);
                // Waits at most 120 seconds; a timeout raises TimeoutException, which the outer
                // catch turns into an error line.
                return Json.gson.toJson(answer.get(120, TimeUnit.SECONDS));
            } finally {
                // Runs on success, timeout and failure alike, so the waiting map never keeps
                // finished ids.
                waiting.remove(msg.getId());
            }
        } catch (Exception e) {
            // String.valueOf turns a null exception message into "null", because Map.of rejects
            // null values.
            return Json.gson.toJson(Map.of("error", String.valueOf(e.getMessage())));
        }
    }

    /**
     * A class that exists in a package but is not a NeedReplyMessage is passed over just like a
     * missing one, and the search goes on to the next package.
     */
    public static Class<?> messageClass(String name) {
        for (String pkg : MESSAGE_PACKAGES) {
            try {
                Class<?> type = Class.forName(pkg + "." + name);
                if (NeedReplyMessage.class.isAssignableFrom(type)) {
                    return type;
                }
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        // Reaches handle's catch and comes out as {"error":"no message class X"}.
        throw new IllegalArgumentException("no message class " + name);
    }
}
