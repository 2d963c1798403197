/*
 * Serves the VM service id on the cloud bus and routes each incoming message. An extension manager
 * claiming the message's class takes it first. Otherwise API messages pass the interceptor.
 * Messages naming a VM go to a fresh VmInstanceBase for that VM's row, and everything else is
 * dispatched to this class's handle methods. Each handler sends its body through
 * AsyncBackupAspect's around advice, with the logic in the matching static ..._aroundBodyN method.
 * The handlers cover VM creation and capability queries, NIC creation and deletion, lookups of
 * compatible networks, images, storages and ISO targets, priority levels and the SPICE
 * certificate. On startup, VMs left in a transitional state are asked to check their own state one
 * at a time.
 */
package org.fenlario.compute.vm;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;
import javax.persistence.Tuple;

import com.google.gson.JsonObject;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Json;
import org.fenlario.core.Platform;
import org.fenlario.core.While;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.Service;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ThreadContext;
import org.fenlario.header.configuration.InstanceOfferingVO;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.image.ImageConstant.ImageMediaType;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIListReply;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.ValueReply;
import org.fenlario.header.network.l3.AllocateIpMsg;
import org.fenlario.header.network.l3.AllocateIpReply;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.storage.backup.BackupStorageVO;
import org.fenlario.header.storage.primary.AllocatePrimaryStorageMsg;
import org.fenlario.header.storage.primary.PrimaryStorageVO;
import org.fenlario.header.vm.*;

/**
 * The VM service: a VmInstanceMessage goes to a VmInstanceBase made for its VM, the allocation
 * messages to the VmInstanceExtensionManager, the rest to this manager's own handlers.
 */
public class VmInstanceManagerImpl implements Service {
    /**
     * Bus and database are looked up from Platform once, when the manager is constructed, and
     * shared by every handler.
     */
    final CloudBus bus = Platform.getComponent(CloudBus.class);
    final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
    /**
     * Consulted for API messages only, after extension managers have had their chance to claim the
     * message.
     */
    private final VmInstanceApiInterceptor interceptor = new VmInstanceApiInterceptor();

    @Override
    public String getId() {
        return CloudBus.VM_SERVICE;
    }

    /**
     * Order matters: an extension manager that lists the message's class handles it whole, so the
     * interceptor and VM lookup never see it. With two managers claiming the same class, only the
     * first in registry order gets it.
     */
    @Override
    public void handleMessage(Message msg) {
        for (VmInstanceExtensionManager ext : Platform.getExtensions(VmInstanceExtensionManager.class)) {
            if (ext.getMessageClasses().contains(msg.getClass())) {
                ext.handleMessage(msg);
                return;
            }
        }
        // A false result from the interceptor ends handling here, with no VM lookup and no
        // dispatch.
        if (msg instanceof APIMessage && !interceptor.intercept((APIMessage) msg)) {
            return;
        }
        if (msg instanceof VmInstanceMessage) {
            // The VM row is loaded for each message, and a new VmInstanceBase is built from it. So
            // this manager keeps no per-VM object between messages.
            VmInstanceVO vo = dbf.findByUuid(((VmInstanceMessage) msg).getVmInstanceUuid(), VmInstanceVO.class);
            if (vo == null) {
                bus.replyErrorByMessageType(msg, new ErrorCode("VM.NOT_FOUND",
                        "VM " + ((VmInstanceMessage) msg).getVmInstanceUuid() + " not found"));
            } else {
                new VmInstanceBase(vo).handleMessage(msg);
            }
            return;
        }
        bus.dispatch(this, msg);
    }

    private JoinPoint makeJP(Object... args) {
        return Factory.makeJP(null, this, this, args);
    }

    private Object around(AroundClosure closure) {
        return AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, closure);
    }

    // ---- VM lifecycle ----
    private void handle(APIGetVmsCapabilitiesMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure3(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Any unknown uuid fails the whole request, and capabilities already gathered are dropped. A
     * uuid listed twice just overwrites its own map entry.
     */
    static final void handle_aroundBody2(VmInstanceManagerImpl self, APIGetVmsCapabilitiesMsg msg, JoinPoint jp) {
        Map<String, Object> capabilities = new HashMap<>();
        for (String uuid : msg.getVmUuids()) {
            VmInstanceVO vm = self.dbf.findByUuid(uuid, VmInstanceVO.class);
            if (vm == null) {
                self.bus.replyErrorByMessageType(msg, new ErrorCode("VM.NOT_FOUND", "VM " + uuid + " not found"));
                return;
            }
            capabilities.put(uuid, VmInstanceBase.capabilities(vm));
        }
        self.bus.reply(msg, new VmCapabilitiesReply(capabilities));
    }

    private void handle(APIGetCandidateZonesClustersHostsForCreatingVmMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure23(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * refusal checks only the first L3 network, so the loop below still looks up every listed
     * network.
     */
    static final void handle_aroundBody22(VmInstanceManagerImpl self, APIGetCandidateZonesClustersHostsForCreatingVmMsg msg, JoinPoint jp) {
        ErrorCode refusal = refusal(self, msg.getImageUuid(), msg.getInstanceOfferingUuid(), msg.getL3NetworkUuids());
        if (refusal != null) {
            self.bus.replyErrorByMessageType(msg, refusal);
            return;
        }
        InstanceOfferingVO offering = self.dbf.findByUuid(msg.getInstanceOfferingUuid(), InstanceOfferingVO.class);
        ImageVO image = self.dbf.findByUuid(msg.getImageUuid(), ImageVO.class);
        List<String> zones = new ArrayList<>();
        for (String uuid : msg.getL3NetworkUuids()) {
            L3NetworkVO l3 = self.dbf.findByUuid(uuid, L3NetworkVO.class);
            zones.add(l3 == null ? null : l3.zoneUuid);
        }
        // A single missing network among several refuses the request, even when the first one
        // exists.
        if (zones.contains(null)) {
            self.bus.replyErrorByMessageType(msg, new ErrorCode("VM.INVALID_ARGUMENT", "offering, image or L3 network not found"));
            return;
        }
        // The image's backup storage zone joins the list. The host filter below keeps a host only
        // if its zoneUuid equals every entry. With networks in z1 and z1 and storage in z1, hosts
        // in z1 qualify; add a network in z2 and no host does.
        zones.add(self.dbf.findByUuid(image.backupStorageUuid, BackupStorageVO.class).zoneUuid);
        self.bus.reply(msg, new CandidateHostsReply(VmResourceAllocator.hostsWithRoom(offering.cpuNum, offering.memorySize,
                h -> zones.stream().allMatch(h.zoneUuid::equals))));
    }

    private void doCreateVmInstance(CreateVmInstanceMsg msg, APICreateMessage apiMsg, ReturnValueCompletion completion) {
        around(new VmInstanceManagerImpl$AjcClosure31(new Object[]{this, msg, apiMsg, completion, makeJP(msg, apiMsg, completion)}));
    }

    /**
     * Validates, persists a Created VM row built from the offering and first L3 network, and then
     * asks for instantiation. On failure, it marks the row Destroyed, sends an expunge, and only
     * then fails.
     */
    static final void doCreateVmInstance_aroundBody30(VmInstanceManagerImpl self, CreateVmInstanceMsg msg, APICreateMessage apiMsg, ReturnValueCompletion completion, JoinPoint jp) {
        ErrorCode refusal = refusal(self, msg.getImageUuid(), msg.getInstanceOfferingUuid(), msg.getL3NetworkUuids());
        if (refusal != null) {
            completion.fail(refusal);
            return;
        }
        ImageVO image = self.dbf.findByUuid(msg.getImageUuid(), ImageVO.class);
        InstanceOfferingVO offering = self.dbf.findByUuid(msg.getInstanceOfferingUuid(), InstanceOfferingVO.class);
        // Safe to index: refusal has already required a non-empty list whose first network exists.
        L3NetworkVO l3 = self.dbf.findByUuid(msg.getL3NetworkUuids().get(0), L3NetworkVO.class);
        VmInstanceVO vm = new VmInstanceVO();
        // An API create may supply its own resource uuid. Otherwise a random UUID with its dashes
        // removed is used, which is 32 hex characters.
        vm.uuid = apiMsg != null && apiMsg.getResourceUuid() != null ? apiMsg.getResourceUuid() : UUID.randomUUID().toString().replace("-", "");
        vm.name = msg.getName();
        vm.zoneUuid = l3.zoneUuid;
        vm.imageUuid = image.uuid;
        vm.instanceOfferingUuid = offering.uuid;
        vm.cpuNum = offering.cpuNum;
        vm.memorySize = offering.memorySize;
        // Without an explicit default network, the first listed L3 network becomes the default.
        vm.defaultL3NetworkUuid = msg.getDefaultL3NetworkUuid() != null ? msg.getDefaultL3NetworkUuid() : l3.uuid;
        vm.type = "UserVm";
        vm.state = VmInstanceState.Created;
        self.dbf.persist(vm);
        // The instantiate message is a copy of the create message's fields, pointed at the new VM
        // uuid.
        self.bus.send(convert(msg, InstantiateNewCreatedVmInstanceMsg.class, vm.uuid), reply -> {
            if (reply.isSuccess()) {
                // The row is read again so the returned inventory reflects what instantiation
                // wrote, not the object built above.
                completion.success(VmInstanceInventory.valueOf(self.dbf.findByUuid(vm.uuid, VmInstanceVO.class)));
                return;
            }
            self.dbf.execute("update VmInstanceVO set state = ?1 where uuid = ?2", VmInstanceState.Destroyed, vm.uuid);
            ExpungeVmMsg expunge = new ExpungeVmMsg();
            expunge.setVmInstanceUuid(vm.uuid);
            // The caller gets the instantiation error, not the expunge reply, and fail waits until
            // the expunge reply arrives.
            self.bus.send(expunge, r -> completion.fail(reply.getError()));
        });
    }

    private void handle(CreateVmInstanceMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure33(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Internal creates carry no API message, so the VM uuid is always freshly generated and the
     * result goes back as a direct reply.
     */
    static final void handle_aroundBody32(VmInstanceManagerImpl self, CreateVmInstanceMsg msg, JoinPoint jp) {
        self.doCreateVmInstance(msg, null, new ReturnValueCompletion<VmInstanceInventory>(msg) {
            public void success(VmInstanceInventory inventory) {
                self.bus.reply(msg, new VmInstanceReply(inventory));
            }

            public void fail(ErrorCode error) {
                self.bus.replyErrorByMessageType(msg, error);
            }
        });
    }

    private void handle(APICreateVmInstanceMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure35(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * The API message is converted to a CreateVmInstanceMsg with no VM uuid. The API message
     * itself is passed along so its resource uuid can be used. Both success and failure are
     * published as one event keyed by the request id.
     */
    static final void handle_aroundBody34(VmInstanceManagerImpl self, APICreateVmInstanceMsg msg, JoinPoint jp) {
        VmInstanceEvent evt = new VmInstanceEvent(msg.getId());
        self.doCreateVmInstance(convert(msg, CreateVmInstanceMsg.class, null), msg, new ReturnValueCompletion<VmInstanceInventory>(msg) {
            public void success(VmInstanceInventory inventory) {
                evt.setInventory(inventory);
                self.bus.publish(evt);
            }

            public void fail(ErrorCode error) {
                evt.setError(error);
                self.bus.publish(evt);
            }
        });
    }

    public void managementNodeReady() {
        around(new VmInstanceManagerImpl$AjcClosure41(new Object[]{this}));
    }

    /**
     * Finds VMs whose last recorded state is one of the eight transitional states, such as
     * Starting or Migrating, and checks them one by one. The log line reports the number found,
     * not how many checks succeeded.
     */
    static final void managementNodeReady_aroundBody40(VmInstanceManagerImpl self) {
        List<Tuple> vms = self.dbf.tuples("select v.uuid as uuid, v.state as state from VmInstanceVO v where v.state in (?1)",
                List.of(VmInstanceState.Starting, VmInstanceState.Stopping, VmInstanceState.Rebooting, VmInstanceState.Pausing,
                        VmInstanceState.Resuming, VmInstanceState.Migrating, VmInstanceState.Destroying, VmInstanceState.Expunging));
        new While<>(vms).each((tuple, wc) -> self.lambda$27(CloudBus.VM_SERVICE, tuple, wc)).run(new NoErrorCompletion(null) {
            public void done() {
                ThreadContext.log("checked the state of " + vms.size() + " VMs left in a passing state");
            }
        });
    }

    private void lambda$27(String serviceId, Tuple tuple, WhileCompletion whileCompletion) {
        around(new VmInstanceManagerImpl$AjcClosure49(new Object[]{this, serviceId, tuple, whileCompletion, makeJP(serviceId, tuple, whileCompletion)}));
    }

    /**
     * done is called on any reply, so a failed check for one VM does not stop the checks for the
     * rest.
     */
    static final void lambda$27_aroundBody48(VmInstanceManagerImpl self, String serviceId, Tuple tuple, WhileCompletion whileCompletion, JoinPoint jp) {
        VmCheckOwnStateMsg msg = new VmCheckOwnStateMsg();
        // The "uuid" alias here must match the alias in managementNodeReady's select.
        msg.setVmInstanceUuid(tuple.get("uuid", String.class));
        msg.setServiceId(serviceId);
        self.bus.send(msg, reply -> whileCompletion.done());
    }

    /** Why creation refuses a VM of this image, offering and L3 networks, or null. */
    private static ErrorCode refusal(VmInstanceManagerImpl self, String imageUuid, String offeringUuid, List<String> l3s) {
        // Returns null only when four things hold: the image exists and is a RootVolumeTemplate,
        // the offering exists, the L3 list is non-empty and its first entry exists. An ISO image
        // or an empty network list therefore gets VM.INVALID_ARGUMENT.
        ImageVO image = self.dbf.findByUuid(imageUuid, ImageVO.class);
        return image != null && image.mediaType == ImageMediaType.RootVolumeTemplate && self.dbf.findByUuid(offeringUuid, InstanceOfferingVO.class) != null
                && l3s != null && !l3s.isEmpty() && self.dbf.findByUuid(l3s.get(0), L3NetworkVO.class) != null ? null
                : new ErrorCode("VM.INVALID_ARGUMENT", "root volume image " + imageUuid + ", offering " + offeringUuid + " or first L3 network not found");
    }

    /** A message of the given type with the fields of msg, a new id and the given VM uuid. */
    private static <T> T convert(Object msg, Class<T> type, String vmInstanceUuid) {
        // The message goes through a Gson JSON tree, so fields are matched by name. Fields the
        // target type lacks are dropped, and ones the source lacks are left unset.
        JsonObject json = Json.gson.toJsonTree(msg).getAsJsonObject();
        // Removing id keeps the source message's id off the new message.
        json.remove("id");
        // A null uuid is written as a JSON null, so the converted message's vmInstanceUuid stays
        // null.
        json.addProperty("vmInstanceUuid", vmInstanceUuid);
        return Json.gson.fromJson(json, type);
    }

    // ---- NICs and networks ----
    private void handle(APIGetInterdependentL3NetworksBackupStoragesMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure1(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Without a backup storage, the answer is backup storages in the listed networks' single zone.
     * With one, it is the L3 networks in that storage's zone, optionally narrowed to the request's
     * zone.
     */
    static final void handle_aroundBody0(VmInstanceManagerImpl self, APIGetInterdependentL3NetworksBackupStoragesMsg msg, JoinPoint jp) {
        self.bus.reply(msg, new APIListReply(msg.getBackupStorageUuid() == null ? self.getInterdependentBackupStoragesByL3NetworkUuids(msg.getL3NetworkUuids())
                : self.getInterdependentL3NetworksByBackupStorageUuids(List.of(msg.getBackupStorageUuid()), msg.getZoneUuid(), msg.getBackupStorageUuid(), false)));
    }

    private void handle(APIGetInterdependentL3NetworksImagesMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure13(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * An image uuid asks for networks that go with that image; without one, it asks for images
     * reachable from the listed networks' zone.
     */
    static final void handle_aroundBody12(VmInstanceManagerImpl self, APIGetInterdependentL3NetworksImagesMsg msg, JoinPoint jp) {
        if (msg.getImageUuid() == null) {
            self.getInterdependentImagesByL3NetworkUuids(msg);
        } else {
            self.lambda$2(msg, msg.getImageUuid(), listReply(self, msg));
        }
    }

    private List getInterdependentBackupStoragesByL3NetworkUuids(List l3NetworkUuids) {
        return (List) around(new VmInstanceManagerImpl$AjcClosure15(new Object[]{this, l3NetworkUuids}));
    }

    /**
     * The zone comes from zoneOf, which yields null when the networks span several zones or none.
     */
    static final List getInterdependentBackupStoragesByL3NetworkUuids_aroundBody14(VmInstanceManagerImpl self, List l3NetworkUuids) {
        return self.dbf.list("from BackupStorageVO where zoneUuid = ?1", BackupStorageVO.class, zoneOf(self, l3NetworkUuids));
    }

    private void getInterdependentImagesByL3NetworkUuids(APIGetInterdependentL3NetworksImagesMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure17(new Object[]{this, msg}));
    }

    static final void getInterdependentImagesByL3NetworkUuids_aroundBody16(VmInstanceManagerImpl self, APIGetInterdependentL3NetworksImagesMsg msg) {
        self.lambda$4(msg, zoneOf(self, msg.getL3NetworkUuids()), listReply(self, msg));
    }

    private List getInterdependentL3NetworksByImageUuid(APIGetInterdependentL3NetworksImagesMsg msg, String uuid) {
        return (List) around(new VmInstanceManagerImpl$AjcClosure19(new Object[]{this, msg, uuid}));
    }

    /**
     * An unknown image gives an empty list, not an error.
     */
    static final List getInterdependentL3NetworksByImageUuid_aroundBody18(VmInstanceManagerImpl self, APIGetInterdependentL3NetworksImagesMsg msg, String uuid) {
        ImageVO image = self.dbf.findByUuid(uuid, ImageVO.class);
        return image == null ? List.of() : self.getInterdependentL3NetworksByBackupStorageUuids(List.of(image.backupStorageUuid), msg.getZoneUuid(), uuid, true);
    }

    private List getInterdependentL3NetworksByBackupStorageUuids(List backupStorageUuids, String zoneUuid, String sourceUuid, boolean forImage) {
        return (List) around(new VmInstanceManagerImpl$AjcClosure21(new Object[]{this, backupStorageUuids, zoneUuid, sourceUuid, forImage}));
    }

    /**
     * The optional zoneUuid narrows the result to one zone; forImage changes only the wording of
     * the log line.
     */
    static final List getInterdependentL3NetworksByBackupStorageUuids_aroundBody20(VmInstanceManagerImpl self, List backupStorageUuids, String zoneUuid, String sourceUuid, boolean forImage) {
        List<L3NetworkVO> l3s = self.dbf.list("from L3NetworkVO where zoneUuid in (select zoneUuid from BackupStorageVO where uuid in (?1))", L3NetworkVO.class, backupStorageUuids);
        l3s.removeIf(l3 -> zoneUuid != null && !zoneUuid.equals(l3.zoneUuid));
        ThreadContext.log(l3s.size() + " L3 networks go with " + (forImage ? "image " : "backup storage ") + sourceUuid);
        return l3s;
    }

    private void handle(APICreateVmNicMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure27(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * The NIC row is saved only after the L3 network grants an IP. A failed allocation publishes
     * the error and leaves no NIC behind.
     */
    static final void handle_aroundBody26(VmInstanceManagerImpl self, APICreateVmNicMsg msg, JoinPoint jp) {
        VmNicVO nic = new VmNicVO();
        nic.uuid = UUID.randomUUID().toString().replace("-", "");
        nic.l3NetworkUuid = msg.getL3NetworkUuid();
        // The MAC is "fa:" followed by the first ten hex characters of the NIC uuid, paired with
        // colons. The regex adds a colon after each pair except the last. For example,
        // "0a1b2c3d4e" becomes "fa:0a:1b:2c:3d:4e".
        nic.mac = "fa:" + nic.uuid.substring(0, 10).replaceAll("(..)(?!$)", "$1:");
        nic.driverType = "virtio";
        nic.state = "Enable";
        AllocateIpMsg allocate = new AllocateIpMsg();
        allocate.setL3NetworkUuid(nic.l3NetworkUuid);
        // The request's IP, if given, is passed as the required address for the allocation.
        allocate.setRequiredIp(msg.getIp());
        allocate.setVmNicUuid(nic.uuid);
        self.bus.send(allocate, r -> {
            VmNicEvent evt = new VmNicEvent(msg.getId());
            evt.setError(r.getError());
            if (r.isSuccess()) {
                nic.ip = ((AllocateIpReply) r).getIp();
                evt.setInventory(VmNicInventory.valueOf(self.dbf.persist(nic)));
            }
            self.bus.publish(evt);
        });
    }

    private void handle(APIGetVmNicAttachedNetworkServiceMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure29(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Collects the service lists of the NIC's own L3 network and of every L3 network it holds an
     * IP on. Each list is split on commas and deduplicated, so "DHCP,DNS" and "DNS,SNAT" give
     * DHCP, DNS, SNAT.
     */
    static final void handle_aroundBody28(VmInstanceManagerImpl self, APIGetVmNicAttachedNetworkServiceMsg msg, JoinPoint jp) {
        self.bus.reply(msg, new APIListReply(self.dbf.list("select networkServices from L3NetworkVO where uuid in (select l3NetworkUuid from VmNicVO where uuid = ?1)"
                + " or uuid in (select l3NetworkUuid from UsedIpVO where vmNicUuid = ?1)", String.class, msg.getVmNicUuid())
                .stream().flatMap(s -> Arrays.stream(s.split(","))).distinct().collect(Collectors.toList())));
    }

    private void doDeleteVmNic(VmNicInventory vmNic, Completion completion) {
        around(new VmInstanceManagerImpl$AjcClosure37(new Object[]{this, vmNic, completion, makeJP(vmNic, completion)}));
    }

    /**
     * A NIC attached to a VM is first detached through that VM, and its rows are deleted only if
     * detach succeeds. An unattached NIC is deleted at once.
     */
    static final void doDeleteVmNic_aroundBody36(VmInstanceManagerImpl self, VmNicInventory vmNic, Completion completion, JoinPoint jp) {
        Runnable delete = () -> {
            // IP records go before the NIC row they refer to.
            self.dbf.execute("delete from UsedIpVO where vmNicUuid = ?1", vmNic.uuid);
            self.dbf.execute("delete from VmNicVO where uuid = ?1", vmNic.uuid);
            completion.success();
        };
        if (vmNic.vmInstanceUuid == null) {
            delete.run();
            return;
        }
        DetachNicFromVmMsg detach = new DetachNicFromVmMsg();
        detach.setVmInstanceUuid(vmNic.vmInstanceUuid);
        detach.setVmNicUuid(vmNic.uuid);
        self.bus.send(detach, r -> {
            if (r.isSuccess()) {
                delete.run();
            } else {
                completion.fail(r.getError());
            }
        });
    }

    private void handle(APIDeleteVmNicMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure39(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Success and failure both publish one APIEvent for the request. success calls fail(null), so
     * success is an event with no error set.
     */
    static final void handle_aroundBody38(VmInstanceManagerImpl self, APIDeleteVmNicMsg msg, JoinPoint jp) {
        Completion completion = new Completion(msg) {
            public void success() {
                fail(null);
            }

            public void fail(ErrorCode e) {
                APIEvent evt = new APIEvent(msg.getId());
                evt.setError(e);
                self.bus.publish(evt);
            }
        };
        VmNicVO nic = self.dbf.findByUuid(msg.getVmNicUuid(), VmNicVO.class);
        if (nic == null) {
            completion.fail(new ErrorCode("VM.NIC_NOT_FOUND", "NIC " + msg.getVmNicUuid() + " not found"));
        } else {
            self.doDeleteVmNic(VmNicInventory.valueOf(nic), completion);
        }
    }

    private void lambda$2(APIGetInterdependentL3NetworksImagesMsg msg, String uuid, ReturnValueCompletion completion) {
        around(new VmInstanceManagerImpl$AjcClosure43(new Object[]{this, msg, uuid, completion, makeJP(msg, uuid, completion)}));
    }

    static final void lambda$2_aroundBody42(VmInstanceManagerImpl self, APIGetInterdependentL3NetworksImagesMsg msg, String uuid, ReturnValueCompletion completion, JoinPoint jp) {
        completion.success(self.getInterdependentL3NetworksByImageUuid(msg, uuid));
    }

    private void lambda$4(APIGetInterdependentL3NetworksImagesMsg msg, String uuid, ReturnValueCompletion completion) {
        around(new VmInstanceManagerImpl$AjcClosure45(new Object[]{this, msg, uuid, completion, makeJP(msg, uuid, completion)}));
    }

    /**
     * Here uuid carries a zone uuid, which zoneOf supplies, and not an image uuid. The result is
     * every image on a backup storage in that zone.
     */
    static final void lambda$4_aroundBody44(VmInstanceManagerImpl self, APIGetInterdependentL3NetworksImagesMsg msg, String uuid, ReturnValueCompletion completion, JoinPoint jp) {
        completion.success(self.dbf.list("from ImageVO where backupStorageUuid in (select uuid from BackupStorageVO where zoneUuid = ?1)", ImageVO.class, uuid));
    }

    /** The one zone of the L3 networks, or null when they are of none or of several. */
    private static String zoneOf(VmInstanceManagerImpl self, List l3Uuids) {
        List<String> zones = self.dbf.list("select distinct zoneUuid from L3NetworkVO where uuid in (?1)", String.class, l3Uuids);
        // For example, networks in z1 and z1 give z1, networks in z1 and z2 give null, and an
        // unknown or empty list gives null.
        return zones.size() == 1 ? zones.get(0) : null;
    }

    /**
     * Adapts a list result to the request: success replies with an APIListReply, and failure
     * replies with an error of the message's reply type.
     */
    private static ReturnValueCompletion<List> listReply(VmInstanceManagerImpl self, APIMessage msg) {
        return new ReturnValueCompletion<>(msg) {
            public void success(List list) {
                self.bus.reply(msg, new APIListReply(list));
            }

            public void fail(ErrorCode e) {
                self.bus.replyErrorByMessageType(msg, e);
            }
        };
    }

    // ---- volumes, ISOs, CD-ROMs, images ----
    static final void handle_aroundBody8(VmInstanceManagerImpl self, APIGetCandidateVmForAttachingIsoMsg msg, JoinPoint jp) {
        // Candidates are Running or Stopped VMs in the zone of the ISO's backup storage that have
        // at least one empty CD-ROM and no CD-ROM already holding this ISO.
        List<VmInstanceVO> vms = self.dbf.list("from VmInstanceVO v where v.state in (?1) and v.zoneUuid in (select b.zoneUuid from BackupStorageVO b,"
                + " ImageVO i where i.uuid = ?2 and i.mediaType = ?3 and b.uuid = i.backupStorageUuid) and exists (select c.uuid from VmCdRomVO c"
                + " where c.vmInstanceUuid = v.uuid and c.isoUuid is null) and not exists (select c.uuid from VmCdRomVO c where"
                + " c.vmInstanceUuid = v.uuid and c.isoUuid = ?2)", VmInstanceVO.class, List.of(VmInstanceState.Running, VmInstanceState.Stopped),
                msg.getIsoUuid(), ImageMediaType.ISO);
        self.bus.reply(msg, new APIListReply(vms.stream().map(VmInstanceInventory::valueOf).collect(Collectors.toList())));
    }

    private void handle(APIGetCandidateVmForAttachingIsoMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure11(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody10(VmInstanceManagerImpl self, APIGetCandidateVmForAttachingIsoMsg msg, JoinPoint jp) {
        self.around(new VmInstanceManagerImpl$AjcClosure9(new Object[]{self, msg, jp}));
    }

    private void handle(APIGetCandidatePrimaryStoragesForCreatingVmMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure25(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Starts from primary storages in the zone of the image's backup storage. It then dry-runs an
     * allocation for the image size and for each data disk size on every storage. Any failed check
     * drops that storage from the reply.
     */
    static final void handle_aroundBody24(VmInstanceManagerImpl self, APIGetCandidatePrimaryStoragesForCreatingVmMsg msg, JoinPoint jp) {
        APIGetCandidatePrimaryStoragesForCreatingVmReply reply = new APIGetCandidatePrimaryStoragesForCreatingVmReply();
        ImageVO image = self.dbf.findByUuid(msg.getImageUuid(), ImageVO.class);
        if (image == null) {
            reply.setError(new ErrorCode("VM.IMAGE_NOT_FOUND", "image " + msg.getImageUuid() + " not found"));
            self.bus.reply(msg, reply);
            return;
        }
        reply.getInventories().addAll(self.dbf.list("from PrimaryStorageVO where zoneUuid in (select zoneUuid from BackupStorageVO where uuid = ?1)",
                PrimaryStorageVO.class, image.backupStorageUuid));
        List<Long> sizes = new ArrayList<>(List.of(image.size));
        if (msg.getDataDiskSizes() != null) {
            sizes.addAll(msg.getDataDiskSizes());
        }
        // One check per storage-and-size pair: 2 storages, an image and 2 data disks make 2 × 3 =
        // 6 dry-run messages.
        List<AllocatePrimaryStorageMsg> checks = new ArrayList<>();
        for (PrimaryStorageVO ps : reply.getInventories()) {
            for (long size : sizes) {
                AllocatePrimaryStorageMsg amsg = new AllocatePrimaryStorageMsg();
                amsg.setPrimaryStorageUuid(ps.uuid);
                amsg.setSize(size);
                amsg.setDryRun(true);
                checks.add(amsg);
            }
        }
        // Checks are sent one at a time, and the reply goes out only after the last one answers.
        new While<>(checks).each((amsg, wc) -> self.lambda$8(reply, amsg, wc)).run(new NoErrorCompletion(msg) {
            public void done() {
                self.bus.reply(msg, reply);
            }
        });
    }

    private void lambda$8(APIGetCandidatePrimaryStoragesForCreatingVmReply reply, AllocatePrimaryStorageMsg msg, WhileCompletion whileCompletion) {
        around(new VmInstanceManagerImpl$AjcClosure47(new Object[]{this, reply, msg, whileCompletion, makeJP(reply, msg, whileCompletion)}));
    }

    static final void lambda$8_aroundBody46(VmInstanceManagerImpl self, APIGetCandidatePrimaryStoragesForCreatingVmReply reply, AllocatePrimaryStorageMsg msg, WhileCompletion whileCompletion, JoinPoint jp) {
        self.bus.send(msg, r -> {
            if (!r.isSuccess()) {
                // Removal is by uuid, so a storage failing several size checks is simply removed
                // again with no effect.
                reply.getInventories().removeIf(ps -> ps.uuid.equals(msg.getPrimaryStorageUuid()));
            }
            whileCompletion.done();
        });
    }

    // ---- settings and information ----
    private void handle(APIUpdatePriorityConfigMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure5(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Changes one priority level and reapplies it to running VMs. A null CPU shares or OOM score
     * field keeps its stored value.
     */
    static final void handle_aroundBody4(VmInstanceManagerImpl self, APIUpdatePriorityConfigMsg msg, JoinPoint jp) {
        VmPriorityConfigVO level = self.dbf.find("from VmPriorityConfigVO where level = ?1", VmPriorityConfigVO.class, msg.getLevel());
        if (level == null) {
            self.bus.replyErrorByMessageType(msg, new ErrorCode("VM.INVALID_ARGUMENT", "no priority level " + msg.getLevel()));
            return;
        }
        level.cpuShares = msg.getCpuShares() == null ? level.cpuShares : msg.getCpuShares();
        level.oomScoreAdj = msg.getOomScoreAdj() == null ? level.oomScoreAdj : msg.getOomScoreAdj();
        self.dbf.update(level);
        for (VmInstanceVO vm : self.dbf.list("from VmInstanceVO where state = ?1", VmInstanceVO.class, VmInstanceState.Running)) {
            VmInstanceBase base = new VmInstanceBase(vm);
            // A VM without a "priority" tag counts as level "Normal", so updating "Normal" also
            // reaches untagged running VMs.
            if (level.level.equals(Objects.requireNonNullElse(base.getTag("priority"), "Normal"))) {
                base.applyPriority(level);
            }
        }
        // Only stopped VMs are skipped, and they are not touched here.
        self.bus.publish(new APIEvent(msg.getId()));
    }

    private void handle(APIGetSpiceCertificatesMsg msg) {
        around(new VmInstanceManagerImpl$AjcClosure7(new Object[]{this, msg, makeJP(msg)}));
    }

    /** The setting names a file, else a resource of the node. */
    static final void handle_aroundBody6(VmInstanceManagerImpl self, APIGetSpiceCertificatesMsg msg, JoinPoint jp) {
        Path file = Path.of(Platform.getSetting("spice.certificate.file"));
        // For example, the setting "certs/spice.pem" reads that file if it exists, else the
        // classpath resource "/certs/spice.pem". The bytes are decoded as UTF-8.
        try (InputStream in = Files.exists(file) ? Files.newInputStream(file) : VmInstanceManagerImpl.class.getResourceAsStream("/" + file)) {
            self.bus.reply(msg, new ValueReply(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            // Read errors leave the handler as an UncheckedIOException instead of an error reply.
            throw new UncheckedIOException(e);
        }
    }
}
