/*
 * Carries out the operations on one VM; an instance wraps one VmInstanceVO and is made per
 * message, and handleMessage passes the message to bus.dispatch with this instance. The queue
 * helpers queue, inQueue, nicQueue and migrateInQueue submit chain tasks under the key "Vm-" plus
 * the VM uuid. Each task reloads the row, checks the allowed states, runs its step with a
 * completion, then answers and moves the chain on: API messages get an event, other messages a
 * reply. Most methods pack their arguments into a closure for around, which hands it to
 * AsyncBackupAspect's around advice. Host work goes through AgentClient calls to the VM's host,
 * host capacity follows setState, startVm and resize through VmResourceAllocator, and per-VM
 * settings are system tags of the form "name::value".
 */
package org.fenlario.compute.vm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import com.google.gson.JsonObject;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.compute.host.AgentClient;
import org.fenlario.core.Json;
import org.fenlario.core.Platform;
import org.fenlario.core.While;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.thread.ThreadContext;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.cluster.ClusterVO;
import org.fenlario.header.configuration.InstanceOfferingVO;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.host.HostStatus;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.image.ImageConstant;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.message.APIListReply;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.message.OverlayMessage;
import org.fenlario.header.message.ValueReply;
import org.fenlario.header.network.l3.AllocateIpMsg;
import org.fenlario.header.network.l3.AllocateIpReply;
import org.fenlario.header.network.l3.L3NetworkInventory;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.network.l3.UsedIpVO;
import org.fenlario.header.storage.backup.BackupStorageVO;
import org.fenlario.header.storage.primary.AllocatePrimaryStorageMsg;
import org.fenlario.header.storage.primary.AllocatePrimaryStorageReply;
import org.fenlario.header.tag.SystemTagVO;
import org.fenlario.header.vm.*;
import org.fenlario.header.vm.VmInstanceDeletionPolicyManager.VmInstanceDeletionPolicy;
import org.fenlario.header.vm.cdrom.APICreateVmCdRomMsg;
import org.fenlario.header.vm.cdrom.APIDeleteVmCdRomMsg;
import org.fenlario.header.vm.cdrom.APISetVmInstanceDefaultCdRomMsg;
import org.fenlario.header.vm.cdrom.APIUpdateVmCdRomMsg;
import org.fenlario.header.vm.cdrom.DeleteVmCdRomMsg;
import org.fenlario.header.vm.cdrom.VmCdRomVO;
import org.fenlario.header.volume.VolumeInventory;
import org.fenlario.header.volume.VolumeVO;

import static org.fenlario.header.vm.VmInstanceState.*;

/**
 * One VM, made per message from its VmInstanceVO; each operation runs in the VM's queue.
 */
public class VmInstanceBase {
    /**
     * The VM's row. refreshVO replaces it when each queued task starts, and setState, resize and
     * the handlers write it back through dbf.update.
     */
    protected VmInstanceVO vo;
    final CloudBus bus = Platform.getComponent(CloudBus.class);
    final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
    final ThreadFacade thdf = Platform.getComponent(ThreadFacade.class);
    /**
     * The sync signature given to every chain task of this VM. A new instance is made for each
     * message, so this key, not the object, ties their tasks to the VM's one queue.
     */
    final String syncThreadName;

    public VmInstanceBase(VmInstanceVO vo) {
        this.vo = vo;
        this.syncThreadName = "Vm-" + vo.uuid;
    }

    /**
     * dbf.reload gives null once the VM row has been deleted; queue checks for that before it runs
     * any work.
     */
    void refreshVO() {
        vo = dbf.reload(vo);
    }

    VmInstanceInventory getSelfInventory() {
        return VmInstanceInventory.valueOf(vo);
    }

    public void handleMessage(Message msg) {
        bus.dispatch(this, msg);
    }

    /**
     * Builds an AspectJ join point that carries the arguments, with this as both the executing
     * object and the target and with no static part.
     */
    private JoinPoint makeJP(Object... args) {
        return Factory.makeJP(null, this, this, args);
    }

    /**
     * Passes the closure and this to the around advice of the AsyncBackupAspect instance and
     * returns the advice's result. The list-returning getters cast that result.
     */
    private Object around(AroundClosure closure) {
        return AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, closure);
    }

    // ---- VM lifecycle ----
    private void destroy(VmInstanceDeletionPolicy vmInstanceDeletionPolicy, Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure3(new Object[]{this, vmInstanceDeletionPolicy, msg, completion, makeJP(vmInstanceDeletionPolicy, msg, completion)}));
    }

    /**
     * Under the Direct policy, expunge runs after a successful destroy, on the same completion.
     * Any other policy ends once destroyHook has finished.
     */
    static final void destroy_aroundBody2(VmInstanceBase self, VmInstanceDeletionPolicy vmInstanceDeletionPolicy, Message msg, Completion completion, JoinPoint jp) {
        self.doDestroy(vmInstanceDeletionPolicy, msg, vmInstanceDeletionPolicy == VmInstanceDeletionPolicy.Direct
                ? then(completion, () -> self.expunge(msg, completion)) : completion);
    }

    private void handle(KvmReportVmShutdownEventMsg msg) {
        around(new VmInstanceBase$AjcClosure5(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * A shutdown seen on the host marks the VM Stopped with no host; setState then gives the
     * capacity back to the old host and records that host as the last host.
     */
    static final void handle_aroundBody4(VmInstanceBase self, KvmReportVmShutdownEventMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> {
            setState(self, Stopped, null);
            c.success();
        }, EnumSet.of(Running, Paused, Unknown, Crashed));
    }

    private void handle(ExecuteCrashStrategyMsg msg) {
        around(new VmInstanceBase$AjcClosure7(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody6(VmInstanceBase self, ExecuteCrashStrategyMsg msg, JoinPoint jp) {
        // The crash strategy runs in the queue and accepts the same four states as a stop.
        inQueue(self, msg, c -> self.executeCrashStrategy(msg, c), EnumSet.of(Running, Paused, Unknown, Crashed));
    }

    private void executeCrashStrategy(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure9(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    /**
     * vm.crashStrategy is read on every call. Reboot reboots the VM on its current host and Stop
     * stops it and frees the host. Any other value, or none, marks the VM Crashed and keeps it on
     * its host, so the host capacity stays taken.
     */
    static final void executeCrashStrategy_aroundBody8(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        String strategy = Platform.getSetting("vm.crashStrategy");
        if ("Reboot".equals(strategy)) {
            self.rebootVm(msg, completion);
        } else if ("Stop".equals(strategy)) {
            self.stopVm(msg, completion);
        } else {
            setState(self, Crashed, self.vo.hostUuid);
            completion.success();
        }
    }

    private void handle(RestoreVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure11(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody10(VmInstanceBase self, RestoreVmInstanceMsg msg, JoinPoint jp) {
        // Restoring applies whatever state the host reports, and falls back to Stopped when the
        // agent can't be reached. Only an Unknown VM is restored.
        inQueue(self, msg, c -> checkOnHost(self, "Stopped", c), EnumSet.of(Unknown));
    }

    private void handle(APIGetVmStartingCandidateClustersHostsMsg msg) {
        around(new VmInstanceBase$AjcClosure17(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * The API and internal candidate queries both use startingCandidates, which answers outside
     * the VM's queue.
     */
    static final void handle_aroundBody16(VmInstanceBase self, APIGetVmStartingCandidateClustersHostsMsg msg, JoinPoint jp) {
        startingCandidates(self, msg);
    }

    private void handle(GetVmStartingCandidateClustersHostsMsg msg) {
        around(new VmInstanceBase$AjcClosure19(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody18(VmInstanceBase self, GetVmStartingCandidateClustersHostsMsg msg, JoinPoint jp) {
        startingCandidates(self, msg);
    }

    private void getStartingCandidateHosts(NeedReplyMessage msg, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure21(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    /**
     * Candidates are the hosts in the VM's zone with room for its cpu and memory. A start message
     * (API or internal) that names a host narrows them to that host; any other message names none.
     */
    static final void getStartingCandidateHosts_aroundBody20(VmInstanceBase self, NeedReplyMessage msg, ReturnValueCompletion completion, JoinPoint jp) {
        VmInstanceVO vm = self.vo;
        String wanted = msg instanceof APIStartVmInstanceMsg ? ((APIStartVmInstanceMsg) msg).getHostUuid()
                : msg instanceof StartVmInstanceMsg ? ((StartVmInstanceMsg) msg).getHostUuid() : null;
        // The sort key is false only for the last host, and false sorts before true, so the last
        // host comes first and the others keep their order, because sorting an ordered stream is
        // stable. Example: hosts A, B, C with last host B give B, A, C. With no last host every
        // key is true and the order stays as it was.
        completion.success(VmResourceAllocator.hostsWithRoom(vm.cpuNum, vm.memorySize, h -> h.zoneUuid.equals(vm.zoneUuid)
                && (wanted == null || wanted.equals(h.uuid))).stream()
                .sorted(Comparator.comparing((HostVO h) -> !h.uuid.equals(vm.lastHostUuid))).collect(Collectors.toList()));
    }

    private void handle(HaStartVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure23(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * An HA start first forces the VM to Stopped with no host, which frees any capacity still held
     * on the old host. It then starts the VM through access$6, whose body runs startVm. It is
     * accepted from Stopped or Unknown.
     */
    static final void handle_aroundBody22(VmInstanceBase self, HaStartVmInstanceMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> {
            setState(self, Stopped, null);
            access$6(self, msg, c);
        }, EnumSet.of(Stopped, Unknown));
    }

    private void handle(ExpungeVmMsg msg) {
        around(new VmInstanceBase$AjcClosure27(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody26(VmInstanceBase self, ExpungeVmMsg msg, JoinPoint jp) {
        // Only a VM that is already Destroyed can be expunged.
        inQueue(self, msg, c -> self.expunge(msg, c), EnumSet.of(Destroyed));
    }

    private void expunge(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure29(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    /**
     * Any deletionPolicy tag blocks the expunge. destroyHook writes that tag only under the Never
     * policy, and recoverVm removes it.
     */
    static final void expunge_aroundBody28(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        if (self.getTag("deletionPolicy") != null) {
            completion.fail(new ErrorCode("VM.EXPUNGE_REFUSED", "VM " + self.vo.uuid + " was destroyed under deletion policy Never"));
            return;
        }
        // The inventory is taken before any row is deleted, so the cascade still knows the volumes
        // whose storage capacity it has to give back. access$7's body runs
        // finishExpungeAfterVmResourceCascade.
        access$7(self, self.getSelfInventory(), self.vo.uuid, completion);
    }

    private void finishExpungeAfterVmResourceCascade(VmInstanceInventory vmInstance, String uuid, Completion completion) {
        around(new VmInstanceBase$AjcClosure31(new Object[]{this, vmInstance, uuid, completion, makeJP(vmInstance, uuid, completion)}));
    }

    static final void finishExpungeAfterVmResourceCascade_aroundBody30(VmInstanceBase self, VmInstanceInventory vmInstance, String uuid, Completion completion, JoinPoint jp) {
        // The size of each volume in the inventory goes back to the available capacity of its
        // primary storage; two volumes of 10 on one storage add 20.
        for (VolumeInventory volume : vmInstance.allVolumes) {
            self.dbf.execute("update PrimaryStorageVO set availableCapacity = availableCapacity + ?1 where uuid = ?2", volume.size, volume.primaryStorageUuid);
        }
        // Addresses are released while the NIC rows still exist, because releaseIps finds the
        // UsedIpVO rows through the VM's NICs. Deleting the NICs first would leave those rows
        // behind.
        releaseIps(self);
        // Child rows are deleted before the VM row, then the tags stored under the VM uuid, and
        // the VM row last.
        for (String entity : List.of("VolumeVO", "VmNicVO", "VmCdRomVO")) {
            self.dbf.execute("delete from " + entity + " where vmInstanceUuid = ?1", uuid);
        }
        self.dbf.execute("delete from SystemTagVO where resourceUuid = ?1", uuid);
        self.dbf.execute("delete from VmInstanceVO where uuid = ?1", uuid);
        completion.success();
    }

    private void handle(VmCheckOwnStateMsg msg) {
        around(new VmInstanceBase$AjcClosure33(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody32(VmInstanceBase self, VmCheckOwnStateMsg msg, JoinPoint jp) {
        // The check runs in any present state. An agent that can't be reached makes the VM
        // Unknown.
        inQueue(self, msg, c -> checkOnHost(self, "Unknown", c), present());
    }

    private void handle(VmStateChangedOnHostMsg msg) {
        around(new VmInstanceBase$AjcClosure35(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody34(VmInstanceBase self, VmStateChangedOnHostMsg msg, JoinPoint jp) {
        // Host reports go through the queue so they can't land in the middle of an operation.
        // vmStateChangeOnHost only calls done, and done turns that into success.
        inQueue(self, msg, c -> self.vmStateChangeOnHost(msg, done(c)), present());
    }

    private void vmStateChangeOnHost(VmStateChangedOnHostMsg msg, NoErrorCompletion completion) {
        around(new VmInstanceBase$AjcClosure37(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void vmStateChangeOnHost_aroundBody36(VmInstanceBase self, VmStateChangedOnHostMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        // valueOf throws on a name that is no VmInstanceState; inside inQueue that becomes a
        // SYS.INTERNAL_ERROR answer.
        VmInstanceState state = VmInstanceState.valueOf(msg.getState());
        // A Stopped report from a host other than the recorded one is ignored: a VM now on host B
        // keeps Running when host A reports it Stopped. Any other state, or a report about a VM on
        // no host, is applied as reported, including the reporting host.
        if (state != Stopped || self.vo.hostUuid == null || self.vo.hostUuid.equals(msg.getHostUuid())) {
            setState(self, state, msg.getHostUuid());
        }
        completion.done();
    }

    private void handle(LockVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure47(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody46(VmInstanceBase self, LockVmInstanceMsg msg, JoinPoint jp) {
        // Holds the VM's queue for the given number of seconds. The lock is answered at once, but
        // chain.next only runs after the delay, so later tasks of the VM wait until then.
        queue(self, msg, chain -> {
            self.bus.reply(msg, new MessageReply());
            CompletableFuture.delayedExecutor(msg.getSeconds(), TimeUnit.SECONDS).execute(chain::next);
        });
    }

    private void handle(ChangeVmMetaDataMsg msg) {
        around(new VmInstanceBase$AjcClosure49(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody48(VmInstanceBase self, ChangeVmMetaDataMsg msg, JoinPoint jp) {
        queue(self, msg, chain -> {
            VmInstanceVO vm = self.vo;
            // A compare-and-set on the state: it changes only when the message gives a new state
            // and the current state's name equals the expected one. Example: expected Running
            // while the VM is Stopped keeps Stopped.
            boolean state = msg.getState() != null && vm.state.name().equals(msg.getExpectedState());
            // The host changes only when the message gives a new host and the current host equals
            // the expected one. Objects.equals lets an expected null match a VM that is on no
            // host.
            boolean host = msg.getHostUuid() != null && Objects.equals(vm.hostUuid, msg.getExpectedHostUuid());
            if (state) {
                vm.state = VmInstanceState.valueOf(msg.getState());
            }
            if (host) {
                vm.hostUuid = msg.getHostUuid();
            }
            if (state || host) {
                self.dbf.update(vm);
            }
            // The reply says whether either field changed, and the row was written only in that
            // case.
            self.bus.reply(msg, new ChangeVmMetaDataReply(state || host));
            chain.next();
        });
    }

    private void doDestroy(VmInstanceDeletionPolicy vmInstanceDeletionPolicy, Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure69(new Object[]{this, vmInstanceDeletionPolicy, msg, completion, makeJP(vmInstanceDeletionPolicy, msg, completion)}));
    }

    static final void doDestroy_aroundBody68(VmInstanceBase self, VmInstanceDeletionPolicy vmInstanceDeletionPolicy, Message msg, Completion completion, JoinPoint jp) {
        // The VM is first stopped on its host; a failure aborts only when that host is still
        // Connected. Setting Destroyed then clears the host and frees its capacity, and
        // destroyHook runs last.
        offHost(self, "/vm/destroy");
        setState(self, Destroyed, null);
        self.destroyHook(vmInstanceDeletionPolicy, msg, completion);
    }

    private void handle(VmInstanceDeletionMsg msg) {
        around(new VmInstanceBase$AjcClosure71(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody70(VmInstanceBase self, VmInstanceDeletionMsg msg, JoinPoint jp) {
        // Internal deletions use the vm.deletionPolicy setting. valueOf throws when the setting is
        // missing or unknown, and inQueue turns that into SYS.INTERNAL_ERROR.
        inQueue(self, msg, c -> self.destroy(VmInstanceDeletionPolicy.valueOf(Platform.getSetting("vm.deletionPolicy")), msg, c), present());
    }

    private void destroyHook(VmInstanceDeletionPolicy vmInstanceDeletionPolicy, Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure73(new Object[]{this, vmInstanceDeletionPolicy, msg, completion, makeJP(vmInstanceDeletionPolicy, msg, completion)}));
    }

    static final void destroyHook_aroundBody72(VmInstanceBase self, VmInstanceDeletionPolicy vmInstanceDeletionPolicy, Message msg, Completion completion, JoinPoint jp) {
        // Every destroy releases the VM's addresses, so recoverVm has to allocate them again.
        // Under the Never policy the tag written here is what later makes expunge refuse.
        releaseIps(self);
        if (vmInstanceDeletionPolicy == VmInstanceDeletionPolicy.Never) {
            self.setTag("deletionPolicy", "Never");
        }
        completion.success();
    }

    private void handle(RebootVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure75(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody74(VmInstanceBase self, RebootVmInstanceMsg msg, JoinPoint jp) {
        // A reboot needs a Running VM.
        inQueue(self, msg, c -> self.rebootVm(msg, c), EnumSet.of(Running));
    }

    private void handle(StopVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure77(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody76(VmInstanceBase self, StopVmInstanceMsg msg, JoinPoint jp) {
        // Stop accepts Running, Paused, Unknown and Crashed VMs, and refuses one that is already
        // Stopped.
        inQueue(self, msg, c -> self.stopVm(msg, c), EnumSet.of(Running, Paused, Unknown, Crashed));
    }

    private void handle(StartVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure79(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody78(VmInstanceBase self, StartVmInstanceMsg msg, JoinPoint jp) {
        // A start is accepted only from Stopped.
        inQueue(self, msg, c -> access$6(self, msg, c), EnumSet.of(Stopped));
    }

    private void handle(RecoverVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure85(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody84(VmInstanceBase self, RecoverVmInstanceMsg msg, JoinPoint jp) {
        // Recovery is accepted only from Destroyed.
        inQueue(self, msg, c -> access$24(self, c), EnumSet.of(Destroyed));
    }

    private void handle(DestroyVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure87(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody86(VmInstanceBase self, DestroyVmInstanceMsg msg, JoinPoint jp) {
        // Uses the same deletion path and deletionPolicy setting as VmInstanceDeletionMsg.
        inQueue(self, msg, c -> self.destroy(VmInstanceDeletionPolicy.valueOf(Platform.getSetting("vm.deletionPolicy")), msg, c), present());
    }

    private void handle(ChangeVmStateMsg msg) {
        around(new VmInstanceBase$AjcClosure89(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody88(VmInstanceBase self, ChangeVmStateMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> {
            String event = msg.getStateEvent();
            // The event becomes a state name by upper-casing its first letter: "running" gives
            // Running. A name with no matching state, or an empty event, throws inside inQueue.
            // The current host is passed on, but setState clears it for Stopped or Destroyed.
            setState(self, VmInstanceState.valueOf(event.substring(0, 1).toUpperCase() + event.substring(1)), self.vo.hostUuid);
            c.success();
        }, null);
    }

    private void handle(InstantiateNewCreatedVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure91(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody90(VmInstanceBase self, InstantiateNewCreatedVmInstanceMsg msg, JoinPoint jp) {
        // Only a Created VM is instantiated; the message's fields are copied into the struct
        // through Json.copy.
        inQueue(self, msg, c -> self.instantiateVmFromNewCreate(Json.copy(msg, InstantiateVmFromNewCreatedStruct.class), c), EnumSet.of(Created));
    }

    private void handle(GetVmCapabilitiesMsg msg) {
        around(new VmInstanceBase$AjcClosure109(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody108(VmInstanceBase self, GetVmCapabilitiesMsg msg, JoinPoint jp) {
        // The capabilities come from the current row and volumes, without going through the queue.
        self.bus.reply(msg, new VmCapabilitiesReply(capabilities(self.vo)));
    }

    private void handle(APIGetVmCapabilitiesMsg msg) {
        around(new VmInstanceBase$AjcClosure111(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody110(VmInstanceBase self, APIGetVmCapabilitiesMsg msg, JoinPoint jp) {
        self.bus.reply(msg, new VmCapabilitiesReply(capabilities(self.vo)));
    }

    private void recoverVm(Completion completion) {
        around(new VmInstanceBase$AjcClosure173(new Object[]{this, completion, makeJP(completion)}));
    }

    static final void recoverVm_aroundBody172(VmInstanceBase self, Completion completion, JoinPoint jp) {
        // Recovery allocates addresses again for the VM's NICs, then removes the deletionPolicy
        // tag and marks the VM Stopped. If allocation fails, then passes the error on and the VM
        // stays Destroyed.
        allocateIps(self, self.dbf.list("from VmNicVO where vmInstanceUuid = ?1", VmNicVO.class, self.vo.uuid), then(completion, () -> {
            self.setTag("deletionPolicy", null);
            setState(self, Stopped, null);
            completion.success();
        }));
    }

    private void handle(APIRecoverVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure175(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody174(VmInstanceBase self, APIRecoverVmInstanceMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> access$24(self, c), EnumSet.of(Destroyed));
    }

    private void handle(APIExpungeVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure177(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody176(VmInstanceBase self, APIExpungeVmInstanceMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> self.expunge(msg, c), EnumSet.of(Destroyed));
    }

    private void provisionAfterStartVm(VmInstanceSpec vmInstanceSpec, NoErrorCompletion completion) {
        around(new VmInstanceBase$AjcClosure261(new Object[]{this, vmInstanceSpec, completion, makeJP(vmInstanceSpec, completion)}));
    }

    static final void provisionAfterStartVm_aroundBody260(VmInstanceBase self, VmInstanceSpec vmInstanceSpec, NoErrorCompletion completion, JoinPoint jp) {
        // The provisioning after a start only ever calls done, so a failed push to the guest
        // doesn't fail the start.
        provision(self, vmInstanceSpec, completion);
    }

    private void startVm(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure263(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void startVm_aroundBody262(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        // A templated VM is refused before any host is chosen.
        if (TEMPLATED_VM.equals(self.vo.type)) {
            completion.fail(new ErrorCode("VM.TEMPLATED", "VM " + self.vo.uuid + " is a templated VM, which does not start"));
            return;
        }
        // access$5's body runs getStartingCandidateHosts, so the list arrives with the last host
        // first, narrowed to the host the start message names.
        access$5(self, (NeedReplyMessage) msg, new ReturnValueCompletion<List<HostVO>>(completion) {
            public void success(List<HostVO> hosts) {
                VmInstanceVO vm = self.vo;
                // The first candidate whose check-and-take of capacity succeeds is used. The
                // stream stops at that candidate, so capacity is taken on one host only. The list
                // was built before this point, so a host in it may already have filled up, and the
                // take can still fail.
                HostVO host = hosts.stream().filter(h -> VmResourceAllocator.takeHostCapacity(h.uuid, vm.cpuNum, vm.memorySize, true))
                        .findFirst().orElse(null);
                if (host == null) {
                    completion.fail(new ErrorCode("VM.NO_HOST", "no host has room for VM " + vm.uuid));
                    return;
                }
                VmInstanceSpec spec = new VmInstanceSpec();
                spec.vmInventory = self.getSelfInventory();
                try {
                    // The start command carries cpu and memory, the NICs and volumes, every system
                    // tag as a setting, and each ISO loaded in a CD-ROM with its device id.
                    agent(self, host.uuid, "/vm/start", Map.of("cpuNum", vm.cpuNum, "memorySize", vm.memorySize,
                            "nics", spec.vmInventory.vmNics, "volumes", spec.vmInventory.allVolumes, "settings", tags(self),
                            "isos", self.dbf.list("select new map(isoUuid as uuid, deviceId as deviceId) from VmCdRomVO"
                                    + " where vmInstanceUuid = ?1 and isoUuid is not null", Map.class, vm.uuid)));
                } catch (IllegalStateException e) {
                    // A failed start gives back exactly the cpu and memory taken above, passed as
                    // negative amounts, and the VM stays Stopped.
                    VmResourceAllocator.takeHostCapacity(host.uuid, -vm.cpuNum, -vm.memorySize, false);
                    completion.fail(new ErrorCode("VM.START_FAILED", e.getMessage()));
                    return;
                }
                // The state and host are written directly instead of through setState. A Stopped
                // VM has no host, so setState would take the host's capacity a second time.
                vm.state = Running;
                // The spec's inventory gets the host as well, because provision sends its command
                // to spec.vmInventory.hostUuid.
                vm.hostUuid = spec.vmInventory.hostUuid = host.uuid;
                vm.clusterUuid = host.clusterUuid;
                self.vo = self.dbf.update(vm);
                self.provisionAfterStartVm(spec, done(completion));
            }

            public void fail(ErrorCode error) {
                completion.fail(error);
            }
        });
    }

    private void instantiateVmFromNewCreate(InstantiateVmFromNewCreatedStruct struct, Completion completion) {
        around(new VmInstanceBase$AjcClosure265(new Object[]{this, struct, completion, makeJP(struct, completion)}));
    }

    static final void instantiateVmFromNewCreate_aroundBody264(VmInstanceBase self, InstantiateVmFromNewCreatedStruct struct, Completion completion, JoinPoint jp) {
        VmInstanceVO vm = self.vo;
        // The candidates are hosts in the VM's zone with room, narrowed by the struct's cluster
        // and host when these are set. When none is left, the VM fails before any storage is
        // taken.
        List<HostVO> hosts = VmResourceAllocator.hostsWithRoom(vm.cpuNum, vm.memorySize, h -> h.zoneUuid.equals(vm.zoneUuid)
                && (struct.clusterUuid == null || struct.clusterUuid.equals(h.clusterUuid)) && (struct.hostUuid == null || struct.hostUuid.equals(h.uuid)));
        if (hosts.isEmpty()) {
            completion.fail(new ErrorCode("VM.NO_HOST", "no host has room for VM " + vm.uuid));
            return;
        }
        ImageVO image = self.dbf.findByUuid(vm.imageUuid, ImageVO.class);
        // The volume sizes are the image size for the root, then each data disk in order. Example:
        // an image of 10 with data disks of 20 and 30 asks for 60 in total, and creates volume 0
        // (Root) and volumes 1 and 2 (Data). The image must exist.
        List<Long> sizes = new ArrayList<>(List.of(image.size));
        if (struct.dataDiskSizes != null) {
            sizes.addAll(struct.dataDiskSizes);
        }
        AllocatePrimaryStorageMsg allocate = new AllocatePrimaryStorageMsg();
        allocate.setSize(sizes.stream().mapToLong(Long::longValue).sum());
        self.bus.send(allocate, reply -> {
            if (!reply.isSuccess()) {
                completion.fail(reply.getError());
                return;
            }
            // All volumes go on the one primary storage that the reply names. Only the first
            // volume gets the image and becomes the VM's root volume.
            for (int i = 0; i < sizes.size(); i++) {
                VolumeVO volume = new VolumeVO();
                volume.uuid = UUID.randomUUID().toString().replace("-", "");
                volume.vmInstanceUuid = vm.uuid;
                volume.primaryStorageUuid = ((AllocatePrimaryStorageReply) reply).getPrimaryStorageUuid();
                volume.rootImageUuid = i == 0 ? image.uuid : null;
                volume.type = i == 0 ? "Root" : "Data";
                volume.size = sizes.get(i);
                volume.deviceId = i;
                volume.status = "Ready";
                self.dbf.persist(volume);
                vm.rootVolumeUuid = i == 0 ? volume.uuid : vm.rootVolumeUuid;
            }
            List<VmNicVO> nics = new ArrayList<>();
            // l3NetworkUuids must not be null here. The NICs get device ids 0, 1, 2 and so on, in
            // list order.
            for (String l3 : struct.l3NetworkUuids) {
                VmNicVO nic = new VmNicVO();
                nic.uuid = UUID.randomUUID().toString().replace("-", "");
                nic.vmInstanceUuid = vm.uuid;
                nic.l3NetworkUuid = l3;
                // The MAC is "fa:" followed by the first ten characters of the NIC uuid, in pairs.
                // The regex adds a colon after every pair except the last, so a uuid starting
                // 0123456789 gives fa:01:23:45:67:89.
                nic.mac = "fa:" + nic.uuid.substring(0, 10).replaceAll("(..)(?!$)", "$1:");
                nic.deviceId = nics.size();
                nic.driverType = "virtio";
                nic.state = "Enable";
                nics.add(self.dbf.persist(nic));
            }
            // The VM is placed in the cluster of the first candidate host, and that same host is
            // the one a start asks for below.
            vm.clusterUuid = hosts.get(0).clusterUuid;
            self.vo = self.dbf.update(vm);
            // Addresses are allocated while the VM is still Created. The VM becomes Stopped only
            // once they are in place, and with the CreateStopped strategy it stays Stopped.
            allocateIps(self, nics, then(completion, () -> {
                setState(self, Stopped, null);
                if ("CreateStopped".equals(struct.strategy)) {
                    completion.success();
                    return;
                }
                // Otherwise a start message that names the first candidate host goes straight to
                // access$6, whose body runs startVm. It runs inside this same queued task, not
                // over the bus, and fails the same completion.
                StartVmInstanceMsg start = new StartVmInstanceMsg();
                start.setVmInstanceUuid(vm.uuid);
                start.setHostUuid(hosts.get(0).uuid);
                access$6(self, start, completion);
            }));
        });
    }

    private void handle(APIStartVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure267(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody266(VmInstanceBase self, APIStartVmInstanceMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> access$6(self, msg, c), EnumSet.of(Stopped));
    }

    private void handle(APIDestroyVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure269(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody268(VmInstanceBase self, APIDestroyVmInstanceMsg msg, JoinPoint jp) {
        // An API destruction is accepted in any present state.
        inQueue(self, msg, c -> self.destroyVm(msg, c), present());
    }

    private void destroyVm(APIDestroyVmInstanceMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure271(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void destroyVm_aroundBody270(VmInstanceBase self, APIDestroyVmInstanceMsg msg, Completion completion, JoinPoint jp) {
        // The policy carried by the message overrides the vm.deletionPolicy setting.
        self.destroy(msg.getDeletionPolicy() != null ? msg.getDeletionPolicy()
                : VmInstanceDeletionPolicy.valueOf(Platform.getSetting("vm.deletionPolicy")), msg, completion);
    }

    private void provisionAfterRebootVm(VmInstanceSpec vmInstanceSpec, NoErrorCompletion completion) {
        around(new VmInstanceBase$AjcClosure273(new Object[]{this, vmInstanceSpec, completion, makeJP(vmInstanceSpec, completion)}));
    }

    static final void provisionAfterRebootVm_aroundBody272(VmInstanceBase self, VmInstanceSpec vmInstanceSpec, NoErrorCompletion completion, JoinPoint jp) {
        provision(self, vmInstanceSpec, completion);
    }

    private void rebootVm(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure275(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void rebootVm_aroundBody274(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        // The reboot command goes to the current host. A throwing agent call stops the reboot
        // before the state changes.
        agent(self, self.vo.hostUuid, "/vm/reboot", Map.of());
        // The host is the same, so setState moves no capacity. A Crashed VM rebooted by the crash
        // strategy becomes Running on the host it is already on.
        setState(self, Running, self.vo.hostUuid);
        VmInstanceSpec spec = new VmInstanceSpec();
        spec.vmInventory = self.getSelfInventory();
        self.provisionAfterRebootVm(spec, done(completion));
    }

    private void handle(APIRebootVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure277(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody276(VmInstanceBase self, APIRebootVmInstanceMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> self.rebootVm(msg, c), EnumSet.of(Running));
    }

    private void stopVm(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure279(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void stopVm_aroundBody278(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        // A stop that fails on a connected host throws, and the VM stays as it was. Otherwise
        // setState to Stopped clears the host, gives its capacity back and records it as the last
        // host.
        offHost(self, "/vm/stop");
        setState(self, Stopped, null);
        completion.success();
    }

    private void handle(APIStopVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure281(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody280(VmInstanceBase self, APIStopVmInstanceMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> self.stopVm(msg, c), EnumSet.of(Running, Paused, Unknown, Crashed));
    }

    private void pauseVm(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure283(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void pauseVm_aroundBody282(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        // Pausing keeps the VM on its host, so setState moves no capacity.
        agent(self, self.vo.hostUuid, "/vm/pause", Map.of());
        setState(self, Paused, self.vo.hostUuid);
        completion.success();
    }

    private void handle(APIPauseVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure285(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody284(VmInstanceBase self, APIPauseVmInstanceMsg msg, JoinPoint jp) {
        // Only a Running VM can be paused, and only a Paused one resumed.
        inQueue(self, msg, c -> self.pauseVm(msg, c), EnumSet.of(Running));
    }

    private void resumeVm(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure287(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void resumeVm_aroundBody286(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        // A resume also keeps the host, so no capacity moves.
        agent(self, self.vo.hostUuid, "/vm/resume", Map.of());
        setState(self, Running, self.vo.hostUuid);
        completion.success();
    }

    private void handle(APIResumeVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure289(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody288(VmInstanceBase self, APIResumeVmInstanceMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> self.resumeVm(msg, c), EnumSet.of(Paused));
    }

    static void access$5(VmInstanceBase self, NeedReplyMessage msg, ReturnValueCompletion completion) {
        self.around(new VmInstanceBase$AjcClosure339(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$5_aroundBody338(VmInstanceBase self, NeedReplyMessage msg, ReturnValueCompletion completion, JoinPoint jp) {
        // Both startVm and startingCandidates reach getStartingCandidateHosts through access$5.
        self.getStartingCandidateHosts(msg, completion);
    }

    static void access$6(VmInstanceBase self, Message msg, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure341(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$6_aroundBody340(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        // Start, HA start and new-VM instantiation all reach startVm through access$6.
        self.startVm(msg, completion);
    }

    static void access$7(VmInstanceBase self, VmInstanceInventory vmInstance, String uuid, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure343(new Object[]{self, vmInstance, uuid, completion, self.makeJP(vmInstance, uuid, completion)}));
    }

    static final void access$7_aroundBody342(VmInstanceBase self, VmInstanceInventory vmInstance, String uuid, Completion completion, JoinPoint jp) {
        self.finishExpungeAfterVmResourceCascade(vmInstance, uuid, completion);
    }

    static void access$24(VmInstanceBase self, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure355(new Object[]{self, completion, self.makeJP(completion)}));
    }

    static final void access$24_aroundBody354(VmInstanceBase self, Completion completion, JoinPoint jp) {
        self.recoverVm(completion);
    }

    private void lambda$39(List nics, List errors, AllocateIpMsg msg, WhileCompletion whileCompletion) {
        around(new VmInstanceBase$AjcClosure395(new Object[]{this, nics, errors, msg, whileCompletion, makeJP(nics, errors, msg, whileCompletion)}));
    }

    /**
     * One step of allocateIps. A failed allocation records its error and ends the whole loop
     * through allDone. A success writes the returned address into the matching NIC and moves on to
     * the next message.
     */
    static final void lambda$39_aroundBody394(VmInstanceBase self, List nics, List errors, AllocateIpMsg msg, WhileCompletion whileCompletion, JoinPoint jp) {
        self.bus.send(msg, reply -> {
            if (!reply.isSuccess()) {
                errors.add(reply.getError());
                whileCompletion.allDone();
                return;
            }
            // nics holds the objects the caller passed, so the NIC objects are updated as well as
            // the rows.
            for (VmNicVO nic : (List<VmNicVO>) nics) {
                if (nic.uuid.equals(msg.getVmNicUuid())) {
                    nic.ip = ((AllocateIpReply) reply).getIp();
                    self.dbf.update(nic);
                }
            }
            whileCompletion.done();
        });
    }

    /** Runs work in the VM's queue with the VM freshly loaded; a VM gone meanwhile gets "not found". */
    private static void queue(VmInstanceBase self, NeedReplyMessage msg, Consumer<SyncTaskChain> work) {
        // Submitted under the VM's queue key. work takes over the chain and must call chain.next
        // once it has finished; on the not-found path this method calls chain.next itself.
        self.thdf.chainSubmit(new ChainTask(msg) {
            public String getSyncSignature() {
                return self.syncThreadName;
            }

            public void run(SyncTaskChain chain) {
                // The row is reloaded when the task actually runs, so it reflects what earlier
                // tasks of the VM changed.
                self.refreshVO();
                if (self.vo != null) {
                    work.accept(chain);
                    return;
                }
                self.bus.replyErrorByMessageType(msg, new ErrorCode("VM.NOT_FOUND", "VM not found"));
                chain.next();
            }
        });
    }

    /**
     * Runs op in the VM's queue when the VM is in one of the states (null: any), and answers msg when
     * op completes: an API message with a VmInstanceEvent, any other with a MessageReply.
     */
    private static void inQueue(VmInstanceBase self, NeedReplyMessage msg, Consumer<Completion> op, Set<VmInstanceState> states) {
        queue(self, msg, chain -> {
            // This completion answers msg and moves the chain on for both outcomes, so op only has
            // to complete it once.
            Completion completion = answering(self, msg, chain);
            try {
                // A null set allows any state. Otherwise a state outside the set fails with
                // VM.INVALID_STATE; a StartVmInstanceMsg on a Running VM, for example, is refused
                // here.
                if (states == null || states.contains(self.vo.state)) {
                    op.accept(completion);
                } else {
                    completion.fail(new ErrorCode("VM.INVALID_STATE", "VM " + self.vo.uuid + " is " + self.vo.state
                            + ", which does not allow " + msg.getClass().getSimpleName()));
                }
            } catch (RuntimeException e) {
                // An exception thrown directly by op becomes a SYS.INTERNAL_ERROR answer.
                // Callbacks that run later, outside this call, are outside this try.
                completion.fail(new ErrorCode("SYS.INTERNAL_ERROR", e.toString()));
            }
        });
    }

    private static void answer(VmInstanceBase self, NeedReplyMessage msg, ErrorCode error) {
        // A non-API message gets a plain MessageReply that carries the error, which is null on
        // success.
        if (!(msg instanceof APIMessage)) {
            MessageReply reply = new MessageReply();
            reply.setError(error);
            self.bus.reply(msg, reply);
            return;
        }
        VmInstanceEvent evt = new VmInstanceEvent(msg.getId());
        evt.setError(error);
        // The event carries the VM as the database holds it now. After an expunge the row is gone,
        // so the event carries no inventory.
        VmInstanceVO vm = self.dbf.reload(self.vo);
        if (error == null && vm != null) {
            evt.setInventory(VmInstanceInventory.valueOf(vm));
        }
        self.bus.publish(evt);
    }

    private static Completion then(Completion completion, Runnable next) {
        // On success, next runs in place of the wrapped completion, so next has to complete that
        // completion itself. A failure goes straight to the wrapped completion.
        return new Completion(completion) {
            public void success() {
                next.run();
            }

            public void fail(ErrorCode error) {
                completion.fail(error);
            }
        };
    }

    private static NoErrorCompletion done(Completion completion) {
        // Turns a Completion into a NoErrorCompletion for steps that can't fail: done becomes
        // success.
        return new NoErrorCompletion(completion) {
            public void done() {
                completion.success();
            }
        };
    }

    private static Set<VmInstanceState> present() {
        // Every state except Created, Destroyed and Expunging.
        return EnumSet.complementOf(EnumSet.of(Created, Destroyed, Expunging));
    }

    /**
     * Stores the VM's state and host; a Stopped or Destroyed VM is on no host. Host capacity follows
     * the host change, and the host left becomes the last host.
     */
    private static void setState(VmInstanceBase self, VmInstanceState state, String hostUuid) {
        VmInstanceVO vm = self.vo;
        // Stopped and Destroyed always drop the host, whatever hostUuid is passed.
        String host = state == Stopped || state == Destroyed ? null : hostUuid;
        // Capacity moves only when the host changes. Example: a VM Running on A that becomes
        // Stopped gives A back its cpu and memory, and A becomes lastHostUuid. A VM set to Running
        // on A while already on A moves nothing.
        if (!Objects.equals(host, vm.hostUuid)) {
            if (vm.hostUuid != null) {
                VmResourceAllocator.takeHostCapacity(vm.hostUuid, -vm.cpuNum, -vm.memorySize, false);
                vm.lastHostUuid = vm.hostUuid;
            }
            if (host != null) {
                VmResourceAllocator.takeHostCapacity(host, vm.cpuNum, vm.memorySize, false);
            }
        }
        vm.state = state;
        vm.hostUuid = host;
        // The stored row returned by update replaces vo, so later steps read what was written.
        self.vo = self.dbf.update(vm);
    }

    private static JsonObject agent(VmInstanceBase self, String hostUuid, String path, Map<String, ?> body) {
        // The body is copied before the VM uuid is added, so callers can pass immutable Map.of
        // maps. The agent's JSON answer is returned.
        Map<String, Object> cmd = new HashMap<>(body);
        cmd.put("vmInstanceUuid", self.vo.uuid);
        return Platform.getComponent(AgentClient.class).call(hostUuid, path, cmd);
    }

    /** Takes the VM off its host; a host that is not connected (or gone) does not stop this. */
    private static void offHost(VmInstanceBase self, String path) {
        try {
            // A VM on no host has nothing to take off.
            if (self.vo.hostUuid != null) {
                agent(self, self.vo.hostUuid, path, Map.of());
            }
        } catch (RuntimeException e) {
            // After a failure the host row decides. A Connected host rethrows the error; a host
            // that is disconnected, or whose row is gone, lets the caller go on as if the VM were
            // already off.
            HostVO host = self.dbf.findByUuid(self.vo.hostUuid, HostVO.class);
            if (host != null && host.status == HostStatus.Connected) {
                throw e;
            }
        }
    }

    static void releaseIps(VmInstanceBase self) {
        // Deletes every address row of the VM's NICs, extra addresses included, then clears the ip
        // field of each NIC.
        self.dbf.execute("delete from UsedIpVO where vmNicUuid in (select n.uuid from VmNicVO n where n.vmInstanceUuid = ?1)", self.vo.uuid);
        self.dbf.execute("update VmNicVO set ip = null where vmInstanceUuid = ?1", self.vo.uuid);
    }

    static void allocateIps(VmInstanceBase self, List<VmNicVO> nics, Completion completion) {
        // Builds one AllocateIpMsg per NIC, asking for the staticIp tag of the NIC's network when
        // there is one. Each reply then fills that NIC's ip. The completion fails with the first
        // error in the list and succeeds only when the list stays empty.
        List<ErrorCode> errors = new ArrayList<>();
        List<AllocateIpMsg> msgs = new ArrayList<>();
        for (VmNicVO nic : nics) {
            AllocateIpMsg msg = new AllocateIpMsg();
            msg.setL3NetworkUuid(nic.l3NetworkUuid);
            msg.setRequiredIp(self.getTag("staticIp::" + nic.l3NetworkUuid));
            msg.setVmNicUuid(nic.uuid);
            msgs.add(msg);
        }
        new While<>(msgs).each((msg, wc) -> self.lambda$39(nics, errors, msg, wc)).run(new NoErrorCompletion(completion) {
            public void done() {
                if (errors.isEmpty()) {
                    completion.success();
                } else {
                    completion.fail(errors.get(0));
                }
            }
        });
    }

    /** The VM's system tags, name to value. */
    private static Map<String, String> tags(VmInstanceBase self) {
        Map<String, String> tags = new HashMap<>();
        for (SystemTagVO tag : self.dbf.list("from SystemTagVO where resourceUuid = ?1", SystemTagVO.class, self.vo.uuid)) {
            // Each tag is split at its first "::" only. "hostname::web1" maps hostname to web1,
            // "a::b::c" maps a to "b::c", and a tag with no "::" maps to the empty string. When a
            // name repeats, the last tag wins.
            String[] parts = tag.tag.split("::", 2);
            tags.put(parts[0], parts.length > 1 ? parts[1] : "");
        }
        return tags;
    }

    /** Pushes the hostname, ssh key and DNS tags of the VM into the guest; a failure is only logged. */
    private static void provision(VmInstanceBase self, VmInstanceSpec spec, NoErrorCompletion completion) {
        Map<String, String> guest = tags(self);
        // Only hostname, sshKey and dns are sent. tags returns a new HashMap, so trimming its key
        // set changes nothing else.
        guest.keySet().retainAll(List.of("hostname", "sshKey", "dns"));
        try {
            // The command goes to the spec's host, which startVm fills in before it provisions.
            agent(self, spec.vmInventory.hostUuid, "/vm/provision", guest);
        } catch (IllegalStateException e) {
            ThreadContext.log("provisioning VM " + self.vo.uuid + " failed: " + e.getMessage());
        }
        completion.done();
    }

    /** Asks the VM's host for its state (Stopped on no host; unreachable: the given state) and applies it. */
    private static void checkOnHost(VmInstanceBase self, String unreachable, Completion completion) {
        // A report is built as a host would send it and applied directly, not sent over the bus,
        // so it goes through vmStateChangeOnHost's rule for Stopped reports.
        VmStateChangedOnHostMsg report = new VmStateChangedOnHostMsg();
        report.setVmInstanceUuid(self.vo.uuid);
        report.setHostUuid(self.vo.hostUuid);
        try {
            // A VM on no host counts as Stopped without any call to an agent. Otherwise the
            // agent's state field must name a VmInstanceState.
            report.setState(self.vo.hostUuid == null ? "Stopped" : agent(self, self.vo.hostUuid, "/vm/state", Map.of()).get("state").getAsString());
        } catch (IllegalStateException e) {
            // An IllegalStateException from the agent means the host can't be reached. The state
            // then becomes the one the caller gave: Unknown for a check, Stopped for a restore.
            report.setState(unreachable);
        }
        self.vmStateChangeOnHost(report, done(completion));
    }

    private static void startingCandidates(VmInstanceBase self, NeedReplyMessage msg) {
        // This runs outside the queue, and only a Stopped VM has starting candidates.
        if (self.vo.state != Stopped) {
            self.bus.replyErrorByMessageType(msg, new ErrorCode("VM.INVALID_STATE", "VM " + self.vo.uuid + " is " + self.vo.state + ", not Stopped"));
            return;
        }
        access$5(self, msg, new ReturnValueCompletion<List<HostVO>>(msg) {
            public void success(List<HostVO> hosts) {
                self.bus.reply(msg, new CandidateHostsReply(hosts));
            }

            public void fail(ErrorCode error) {
                self.bus.replyErrorByMessageType(msg, error);
            }
        });
    }

    /** Live migration, volume migration and reimage, each from the VM's state, host and volumes. */
    static Map<String, Boolean> capabilities(VmInstanceVO vm) {
        DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
        List<VolumeVO> volumes = dbf.list("from VolumeVO where vmInstanceUuid = ?1", VolumeVO.class, vm.uuid);
        HostVO host = dbf.findByUuid(vm.hostUuid, HostVO.class);
        // allMatch is true for an empty list, so a VM with no volumes counts as having all its
        // volumes Ready.
        boolean ready = volumes.stream().allMatch(v -> "Ready".equals(v.status));
        // Example: a Running VM on a Connected host with every volume Ready can migrate live, but
        // can't migrate volumes or be reimaged. A Stopped VM whose root volume still records its
        // image can be reimaged.
        return Map.of("LiveMigration", vm.state == Running && host != null && host.status == HostStatus.Connected && ready,
                "VolumeMigration", vm.state == Stopped && ready,
                "Reimage", vm.state == Stopped && volumes.stream().anyMatch(v -> "Root".equals(v.type) && v.rootImageUuid != null));
    }

    // ---- migration ----
    private void handle(MigrateVmInnerMsg msg) {
        around(new VmInstanceBase$AjcClosure15(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody14(VmInstanceBase self, MigrateVmInnerMsg msg, JoinPoint jp) {
        // The inner migration message takes the same queued path as the API message.
        migrateInQueue(self, msg);
    }

    private void getVmMigrationTargetHost(Message msg, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure51(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void getVmMigrationTargetHost_aroundBody50(VmInstanceBase self, Message msg, ReturnValueCompletion completion, JoinPoint jp) {
        // A VM that is not Running is refused. Otherwise the target is the first host with room
        // other than the current host.
        ErrorCode refused = badState(self, Running);
        if (refused != null) {
            completion.fail(refused);
            return;
        }
        List<HostVO> hosts = migrationCandidates(self);
        if (hosts.isEmpty()) {
            completion.fail(new ErrorCode("VM.NO_MIGRATION_TARGET", "no host can take VM " + self.vo.uuid));
        } else {
            completion.success(hosts.get(0));
        }
    }

    private void handle(GetVmMigrationTargetHostMsg msg) {
        around(new VmInstanceBase$AjcClosure53(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody52(VmInstanceBase self, GetVmMigrationTargetHostMsg msg, JoinPoint jp) {
        // This runs outside the queue, and the single target goes back inside a list reply.
        self.getVmMigrationTargetHost(msg, new ReturnValueCompletion<HostVO>(msg) {
            public void success(HostVO host) {
                self.bus.reply(msg, new APIListReply(List.of(host)));
            }

            public void fail(ErrorCode error) {
                self.bus.replyErrorByMessageType(msg, error);
            }
        });
    }

    private void handle(MigrateVmMsg msg) {
        around(new VmInstanceBase$AjcClosure59(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody58(VmInstanceBase self, MigrateVmMsg msg, JoinPoint jp) {
        migrateInQueue(self, msg);
    }

    private void handle(APIGetVmMigrationCandidateHostsMsg msg) {
        around(new VmInstanceBase$AjcClosure229(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody228(VmInstanceBase self, APIGetVmMigrationCandidateHostsMsg msg, JoinPoint jp) {
        // Lists every other host that has room, outside the queue, and only for a Running VM.
        ErrorCode refused = badState(self, Running);
        if (refused != null) {
            self.bus.replyErrorByMessageType(msg, refused);
        } else {
            self.bus.reply(msg, new APIListReply(migrationCandidates(self)));
        }
    }

    private void migrateVm(MigrateVmMessage msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure253(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void migrateVm_aroundBody252(VmInstanceBase self, MigrateVmMessage msg, Completion completion, JoinPoint jp) {
        // The state is checked here because migrateInQueue, unlike inQueue, checks none.
        if (failed(completion, badState(self, Running))) {
            return;
        }
        String dst = msg.getHostUuid();
        // When no target is named, one is chosen and doMigrateVm gets a new inner message that
        // carries it, so doMigrateVm always has a host uuid.
        if (dst == null) {
            access$10(self, (Message) msg, new ReturnValueCompletion<HostVO>(completion) {
                public void success(HostVO host) {
                    MigrateVmInnerMsg inner = new MigrateVmInnerMsg();
                    inner.setVmInstanceUuid(self.vo.uuid);
                    inner.setHostUuid(host.uuid);
                    self.doMigrateVm(inner, completion);
                }

                public void fail(ErrorCode error) {
                    completion.fail(error);
                }
            });
        } else {
            // A named target first goes through the extension point's check, which can refuse it.
            new VmInstanceExtensionPointEmitter().checkMigrationTarget(self.getSelfInventory(), dst, new Completion(completion) {
                public void success() {
                    self.doMigrateVm(msg, completion);
                }

                public void fail(ErrorCode error) {
                    completion.fail(error);
                }
            });
        }
    }

    private void doMigrateVm(MigrateVmMessage msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure255(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void doMigrateVm_aroundBody254(VmInstanceBase self, MigrateVmMessage msg, Completion completion, JoinPoint jp) {
        // src is read before anything changes, so the migrate command goes to the old host and
        // lastHostUuid can be set to it.
        String src = self.vo.hostUuid, dst = msg.getHostUuid();
        // The emitter gets the move as a runnable, along with the completion. The move asks the
        // source agent to migrate the VM, then records the new host, keeps the old one as the last
        // host, and stores the row.
        new VmInstanceExtensionPointEmitter().migrateVm(self.getSelfInventory(), dst, () -> {
            Platform.getComponent(AgentClient.class).call(src, "/vm/migrate", Map.of("vmInstanceUuid", self.vo.uuid, "dstHostUuid", dst));
            self.vo.lastHostUuid = src;
            self.vo.hostUuid = dst;
            self.vo = self.dbf.update(self.vo);
        }, completion);
    }

    private void handle(CancelMigrateVmMsg msg) {
        around(new VmInstanceBase$AjcClosure257(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody256(VmInstanceBase self, CancelMigrateVmMsg msg, JoinPoint jp) {
        try {
            // A VM on no host makes requireNonNull throw "VM is on no host". That, like any agent
            // failure, is answered as VM.NO_MIGRATION. The cancel isn't queued, since a queued
            // cancel would wait behind the migration task it targets.
            Platform.getComponent(AgentClient.class).call(Objects.requireNonNull(self.vo.hostUuid, "VM is on no host"), "/vm/migrate/cancel", Map.of("vmInstanceUuid", self.vo.uuid));
            self.bus.reply(msg, new MessageReply());
        } catch (RuntimeException e) {
            self.bus.replyErrorByMessageType(msg, new ErrorCode("VM.NO_MIGRATION", e.getMessage()));
        }
    }

    private void handle(APIMigrateVmMsg msg) {
        around(new VmInstanceBase$AjcClosure259(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody258(VmInstanceBase self, APIMigrateVmMsg msg, JoinPoint jp) {
        migrateInQueue(self, msg);
    }

    static void access$10(VmInstanceBase self, Message msg, ReturnValueCompletion completion) {
        self.around(new VmInstanceBase$AjcClosure347(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$10_aroundBody346(VmInstanceBase self, Message msg, ReturnValueCompletion completion, JoinPoint jp) {
        self.getVmMigrationTargetHost(msg, completion);
    }

    static void access$48(VmInstanceBase self, MigrateVmMessage msg, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure381(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$48_aroundBody380(VmInstanceBase self, MigrateVmMessage msg, Completion completion, JoinPoint jp) {
        self.migrateVm(msg, completion);
    }

    private static <M extends NeedReplyMessage & MigrateVmMessage> void migrateInQueue(VmInstanceBase self, M msg) {
        // Queued like inQueue but with no set of allowed states; migrateVm checks for Running
        // itself. Both outcomes move the chain on.
        self.thdf.chainSubmit(new ChainTask(msg) {
            public String getSyncSignature() {
                return self.syncThreadName;
            }

            public void run(SyncTaskChain chain) {
                self.refreshVO();
                access$48(self, msg, new Completion(chain) {
                    public void success() {
                        // An API message gets a VmInstanceEvent with the VM after the move; any
                        // other message gets an empty MessageReply.
                        if (msg instanceof APIMessage) {
                            VmInstanceEvent evt = new VmInstanceEvent(msg.getId());
                            evt.setInventory(self.getSelfInventory());
                            self.bus.publish(evt);
                        } else {
                            self.bus.reply(msg, new MessageReply());
                        }
                        chain.next();
                    }

                    public void fail(ErrorCode error) {
                        self.bus.replyErrorByMessageType(msg, error);
                        chain.next();
                    }
                });
            }
        });
    }

    private static List<HostVO> migrationCandidates(VmInstanceBase self) {
        // There is no zone filter: any host with room other than the current one qualifies.
        return VmResourceAllocator.hostsWithRoom(self.vo.cpuNum, self.vo.memorySize, h -> !h.uuid.equals(self.vo.hostUuid));
    }

    // ---- NICs and networks ----
    private void changeVmIp(String uuid, Map data, Completion completion) {
        around(new VmInstanceBase$AjcClosure25(new Object[]{this, uuid, data, completion, makeJP(uuid, data, completion)}));
    }

    static final void changeVmIp_aroundBody24(VmInstanceBase self, String uuid, Map data, Completion completion, JoinPoint jp) {
        // With an "ip" key, the NIC moves to the given network and address. Its old address row is
        // deleted, the VM's default network follows the NIC when it was the default, and the NIC's
        // network and ip are replaced. A map without "ip", such as Map.of(), only saves the NIC.
        VmNicVO nic = self.dbf.findByUuid(uuid, VmNicVO.class);
        if (data.containsKey("ip")) {
            // The old row is found by the network and address the NIC held before its fields
            // change below.
            self.dbf.execute("delete from UsedIpVO where l3NetworkUuid = ?1 and ip = ?2", nic.l3NetworkUuid, nic.ip);
            if (nic.l3NetworkUuid.equals(self.vo.defaultL3NetworkUuid)) {
                self.vo.defaultL3NetworkUuid = (String) data.get("l3NetworkUuid");
                self.vo = self.dbf.update(self.vo);
            }
            nic.l3NetworkUuid = (String) data.get("l3NetworkUuid");
            nic.ip = (String) data.get("ip");
        }
        // Saving the NIC also pushes it to the agent of a running VM.
        save(self, nic);
        completion.success();
    }

    private void detachNicInQueueForNoApi(DetachNicFromVmMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure39(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void detachNicInQueueForNoApi_aroundBody38(VmInstanceBase self, DetachNicFromVmMsg msg, Completion completion, JoinPoint jp) {
        nicQueue(self, msg, new ReturnValueCompletion<Object>(completion) {
            public void success(Object v) {
                completion.success();
            }

            public void fail(ErrorCode e) {
                completion.fail(e);
            }
        }, c -> {
            // An internal detach. nic() refuses a NIC that isn't on this VM. The flags keep the
            // addresses, the NIC row and the static IP tag, so the NIC is only unlinked from the
            // VM; the agent of a running VM is told.
            nic(self, msg.getVmNicUuid());
            access$37(self, msg.getVmNicUuid(), false, false, true, false, toCompletion(c));
        });
    }

    private void handle(DetachNicFromVmMsg msg) {
        around(new VmInstanceBase$AjcClosure41(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody40(VmInstanceBase self, DetachNicFromVmMsg msg, JoinPoint jp) {
        // The answering completion is wrapped as a Completion. nicQueue's completion then answers
        // the message and moves the chain on.
        self.detachNicInQueueForNoApi(msg, toCompletion(answering(self, msg)));
    }

    private void handle(AddL3NetworkToVmNicMsg msg) {
        around(new VmInstanceBase$AjcClosure43(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody42(VmInstanceBase self, AddL3NetworkToVmNicMsg msg, JoinPoint jp) {
        // Adds an extra address on another network to an existing NIC. l3 refuses a network
        // outside the zone or one the VM already uses. allocate with primary false leaves the
        // NIC's own network and ip as they are.
        nicQueue(self, msg, answering(self, msg), c -> allocate(self, L3NetworkInventory.valueOf(l3(self, msg.getL3NetworkUuid())),
                VmNicInventory.valueOf(nic(self, msg.getVmNicUuid())), false, toCompletion(c)));
    }

    private void handle(DeleteL3NetworkFromVmNicMsg msg) {
        around(new VmInstanceBase$AjcClosure45(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody44(VmInstanceBase self, DeleteL3NetworkFromVmNicMsg msg, JoinPoint jp) {
        nicQueue(self, msg, answering(self, msg), c -> {
            VmNicVO nic = nic(self, msg.getVmNicUuid());
            // Only an extra network can be removed this way; removing the NIC's own network needs
            // a detach.
            check(!msg.getL3NetworkUuid().equals(nic.l3NetworkUuid), "L3 network " + nic.l3NetworkUuid + " is the NIC's own; detach the NIC instead");
            // The delete count must be above zero, so a network on which the NIC has no extra
            // address is refused.
            check(self.dbf.execute("delete from UsedIpVO where vmNicUuid = ?1 and l3NetworkUuid = ?2", nic.uuid, msg.getL3NetworkUuid()) > 0,
                    "NIC " + nic.uuid + " has no address of L3 network " + msg.getL3NetworkUuid());
            // An empty map only saves the NIC and pushes it, so the agent gets the shorter list of
            // addresses.
            self.changeVmIp(nic.uuid, Map.of(), toCompletion(c));
        });
    }

    private void attachNic(Message msg, List l3NetworkUuids, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure61(new Object[]{this, msg, l3NetworkUuids, completion, makeJP(msg, l3NetworkUuids, completion)}));
    }

    static final void attachNic_aroundBody60(VmInstanceBase self, Message msg, List l3NetworkUuids, ReturnValueCompletion completion, JoinPoint jp) {
        // Builds a new NIC inventory on the first network of the list only, with a new MAC and the
        // next device id. This method doesn't store the NIC; afterAttachNic does, once the address
        // is known.
        VmNicInventory nic = new VmNicInventory();
        nic.uuid = UUID.randomUUID().toString().replace("-", "");
        nic.vmInstanceUuid = self.vo.uuid;
        nic.l3NetworkUuid = (String) l3NetworkUuids.get(0);
        nic.mac = "fa:" + nic.uuid.substring(0, 10).replaceAll("(..)(?!$)", "$1:");
        // See nextDeviceId: for a VM with NICs at 0 and 1 the new NIC gets 2.
        nic.deviceId = nextDeviceId(self);
        nic.driverType = "virtio";
        nic.state = "Enable";
        // allocateIp asks for the VM's static IP on that network when one is set.
        self.allocateIp(L3NetworkInventory.valueOf(self.dbf.findByUuid(nic.l3NetworkUuid, L3NetworkVO.class)), nic, new ReturnValueCompletion<String>(completion) {
            public void success(String ip) {
                nic.ip = ip;
                completion.success(nic);
            }

            public void fail(ErrorCode e) {
                completion.fail(e);
            }
        });
    }

    private void attachNic(APIAttachVmNicToVmMsg msg, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure63(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void attachNic_aroundBody62(VmInstanceBase self, APIAttachVmNicToVmMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        // Attaches an existing free NIC. It keeps its network, address and MAC, takes this VM and
        // the next device id, and afterAttachNic stores it and tells the agent of a running VM.
        VmNicVO nic = self.dbf.findByUuid(msg.getVmNicUuid(), VmNicVO.class);
        nic.vmInstanceUuid = self.vo.uuid;
        nic.deviceId = nextDeviceId(self);
        self.afterAttachNic(VmNicInventory.valueOf(nic), toCompletion(completion));
    }

    private void attachNicInQueue(VmInstanceMessage msg, String uuid, boolean notifyAgent, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure65(new Object[]{this, msg, uuid, notifyAgent, completion, makeJP(msg, uuid, notifyAgent, completion)}));
    }

    static final void attachNicInQueue_aroundBody64(VmInstanceBase self, VmInstanceMessage msg, String uuid, boolean notifyAgent, ReturnValueCompletion completion, JoinPoint jp) {
        nicQueue(self, (NeedReplyMessage) msg, completion, c -> {
            // l3 is called for its checks: the network must be in the zone and not yet used by the
            // VM.
            l3(self, uuid);
            access$15(self, (Message) msg, List.of(uuid), new ReturnValueCompletion<VmNicInventory>(c) {
                public void success(VmNicInventory n) {
                    self.afterAttachNic(n, notifyAgent, new Completion(c) {
                        public void success() {
                            c.success(n);
                        }

                        public void fail(ErrorCode e) {
                            // When storing or notifying fails after the address was allocated, the
                            // NIC's address rows are deleted so the allocation doesn't linger.
                            self.dbf.execute("delete from UsedIpVO where vmNicUuid = ?1", n.uuid);
                            c.fail(e);
                        }
                    });
                }

                public void fail(ErrorCode e) {
                    c.fail(e);
                }
            });
        });
    }

    private void handle(VmAttachNicMsg msg) {
        around(new VmInstanceBase$AjcClosure67(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody66(VmInstanceBase self, VmAttachNicMsg msg, JoinPoint jp) {
        // The agent of a running VM is told about the new NIC.
        self.attachNicInQueue(msg, msg.getL3NetworkUuid(), true, answering(self, msg));
    }

    private void handle(AttachNicToVmMsg msg) {
        around(new VmInstanceBase$AjcClosure83(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody82(VmInstanceBase self, AttachNicToVmMsg msg, JoinPoint jp) {
        // Same path as VmAttachNicMsg, except that the agent isn't told about the new NIC.
        self.attachNicInQueue(msg, msg.getL3NetworkUuid(), false, answering(self, msg));
    }

    private void handle(APIDeleteVmStaticIpMsg msg) {
        around(new VmInstanceBase$AjcClosure115(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody114(VmInstanceBase self, APIDeleteVmStaticIpMsg msg, JoinPoint jp) {
        // Deleting a static IP only drops the tag; the NIC keeps the address it holds now.
        nicQueue(self, msg, answering(self, msg), c -> {
            self.setTag("staticIp::" + msg.getL3NetworkUuid(), null);
            c.success(null);
        });
    }

    private void handle(APISetVmStaticIpMsg msg) {
        around(new VmInstanceBase$AjcClosure117(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody116(VmInstanceBase self, APISetVmStaticIpMsg msg, JoinPoint jp) {
        // The API message is copied into an internal SetVmStaticIpMsg and sent, outside the queue.
        // The queued work happens when that internal message arrives, and its outcome answers the
        // API message.
        forward(self, msg, SetVmStaticIpMsg.class);
    }

    private void handle(SetVmStaticIpMsg msg) {
        around(new VmInstanceBase$AjcClosure119(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody118(VmInstanceBase self, SetVmStaticIpMsg msg, JoinPoint jp) {
        nicQueue(self, msg, answering(self, msg), c -> {
            L3NetworkVO l3 = self.dbf.findByUuid(msg.getL3NetworkUuid(), L3NetworkVO.class);
            // The address must be dotted IPv4 inside the network's start and end addresses,
            // compared as numbers. A malformed address throws inside the step and is refused as
            // VM.NIC_OPERATION_FAILED.
            long ip = ip(msg.getIp());
            check(l3 != null && ip(l3.startIp) <= ip && ip <= ip(l3.endIp), msg.getIp() + " is outside the range of L3 network " + msg.getL3NetworkUuid());
            VmNicVO nic = self.dbf.find("from VmNicVO where vmInstanceUuid = ?1 and l3NetworkUuid = ?2", VmNicVO.class, self.vo.uuid, l3.uuid);
            boolean own = nic != null && msg.getIp().equals(nic.ip);
            // The address must be free unless the VM's NIC on that network already holds it.
            check(own || self.dbf.find("from UsedIpVO where l3NetworkUuid = ?1 and ip = ?2", UsedIpVO.class, l3.uuid, msg.getIp()) == null, msg.getIp() + " is in use");
            // With no NIC on that network, or with the address already the NIC's own, only the tag
            // is set, and it applies at the next allocation. Otherwise the address is allocated
            // now and replaces the NIC's own.
            if (nic == null || own) {
                access$26(self, msg, toCompletion(c));
            } else {
                access$27(self, msg, toCompletion(c));
            }
        });
    }

    private void setNoIpAllocationStaticIp(SetVmStaticIpMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure121(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void setNoIpAllocationStaticIp_aroundBody120(VmInstanceBase self, SetVmStaticIpMsg msg, Completion completion, JoinPoint jp) {
        self.setTag("staticIp::" + msg.getL3NetworkUuid(), msg.getIp());
        completion.success();
    }

    private void setIpAllocationStaticIp(SetVmStaticIpMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure123(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void setIpAllocationStaticIp_aroundBody122(VmInstanceBase self, SetVmStaticIpMsg msg, Completion completion, JoinPoint jp) {
        // The tag is written first, because allocateIp reads it as the address to ask for.
        // allocate with primary true then makes that address the NIC's own.
        self.setTag("staticIp::" + msg.getL3NetworkUuid(), msg.getIp());
        allocate(self, L3NetworkInventory.valueOf(self.dbf.findByUuid(msg.getL3NetworkUuid(), L3NetworkVO.class)), VmNicInventory.valueOf(self.dbf.find(
                "from VmNicVO where vmInstanceUuid = ?1 and l3NetworkUuid = ?2", VmNicVO.class, self.vo.uuid, msg.getL3NetworkUuid())), true, completion);
    }

    private List getAttachableL3Network(String uuid) {
        return (List) around(new VmInstanceBase$AjcClosure185(new Object[]{this, uuid}));
    }

    static final List getAttachableL3Network_aroundBody184(VmInstanceBase self, String uuid) {
        // A null cluster uses the VM's zone; otherwise the cluster's zone is used, and an unknown
        // cluster uuid throws.
        return self.getAttachableL3NetworkWhenClusterUuidSetNull(self.dbf.list("from L3NetworkVO where zoneUuid = ?1", L3NetworkVO.class,
                uuid == null ? self.vo.zoneUuid : self.dbf.findByUuid(uuid, ClusterVO.class).zoneUuid));
    }

    private List getAttachableL3NetworkWhenClusterUuidSetNull(List l3s) {
        return (List) around(new VmInstanceBase$AjcClosure187(new Object[]{this, l3s}));
    }

    static final List getAttachableL3NetworkWhenClusterUuidSetNull_aroundBody186(VmInstanceBase self, List l3s) {
        // Drops every network on which the VM already has a NIC or an extra address, and returns
        // inventories of the rest.
        List<String> attached = attachedL3s(self);
        return ((List<L3NetworkVO>) l3s).stream().filter(l3 -> !attached.contains(l3.uuid)).map(L3NetworkInventory::valueOf).collect(Collectors.toList());
    }

    private void handle(APIGetVmAttachableL3NetworkMsg msg) {
        around(new VmInstanceBase$AjcClosure189(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody188(VmInstanceBase self, APIGetVmAttachableL3NetworkMsg msg, JoinPoint jp) {
        // Both candidate queries use the VM's cluster and run outside the queue.
        self.bus.reply(msg, new APIListReply(self.getAttachableL3Network(self.vo.clusterUuid)));
    }

    private void handle(APIGetCandidateL3NetworksForChangeVmNicNetworkMsg msg) {
        around(new VmInstanceBase$AjcClosure191(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody190(VmInstanceBase self, APIGetCandidateL3NetworksForChangeVmNicNetworkMsg msg, JoinPoint jp) {
        self.bus.reply(msg, new APIListReply(self.getAttachableL3Network(self.vo.clusterUuid)));
    }

    private void doDetachNic(VmNicInventory vmNic, boolean releaseIp, boolean deleteNic, Completion completion) {
        around(new VmInstanceBase$AjcClosure201(new Object[]{this, vmNic, releaseIp, deleteNic, completion, makeJP(vmNic, releaseIp, deleteNic, completion)}));
    }

    static final void doDetachNic_aroundBody200(VmInstanceBase self, VmNicInventory vmNic, boolean releaseIp, boolean deleteNic, Completion completion, JoinPoint jp) {
        // releaseIp deletes all of the NIC's address rows, extra addresses included. deleteNic
        // removes the row; otherwise the NIC stays, bound to no VM, and keeps its ip field.
        if (releaseIp) {
            self.dbf.execute("delete from UsedIpVO where vmNicUuid = ?1", vmNic.uuid);
        }
        self.dbf.execute(deleteNic ? "delete from VmNicVO where uuid = ?1" : "update VmNicVO set vmInstanceUuid = null where uuid = ?1", vmNic.uuid);
        completion.success();
    }

    private void doDetachNic(VmNicInventory vmNic, boolean releaseIp, boolean deleteNic, boolean notifyAgent, boolean dropStaticIp, Completion completion) {
        around(new VmInstanceBase$AjcClosure203(new Object[]{this, vmNic, releaseIp, deleteNic, notifyAgent, dropStaticIp, completion, makeJP(vmNic, releaseIp, deleteNic, notifyAgent, dropStaticIp, completion)}));
    }

    static final void doDetachNic_aroundBody202(VmInstanceBase self, VmNicInventory vmNic, boolean releaseIp, boolean deleteNic, boolean notifyAgent, boolean dropStaticIp, Completion completion, JoinPoint jp) {
        // The agent of a running VM hears of the detach first, then the rows change, then the
        // static IP tag can go. A throwing agent call stops everything before any row changes.
        if (notifyAgent) {
            nicToAgent(self, "/vm/nic/detach", vmNic);
        }
        access$16(self, vmNic, releaseIp, deleteNic, then(completion, () -> self.afterDetachNic(vmNic, dropStaticIp, completion)));
    }

    private void detachNicInQueue(NeedReplyMessage msg, String uuid, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure205(new Object[]{this, msg, uuid, completion, makeJP(msg, uuid, completion)}));
    }

    static final void detachNicInQueue_aroundBody204(VmInstanceBase self, NeedReplyMessage msg, String uuid, ReturnValueCompletion completion, JoinPoint jp) {
        // An API detach releases the addresses, deletes the NIC, tells the agent and drops the
        // static IP tag.
        nicQueue(self, msg, completion, c -> {
            nic(self, uuid);
            access$37(self, uuid, true, true, true, true, toCompletion(c));
        });
    }

    private void handle(APIChangeVmNicStateMsg msg) {
        around(new VmInstanceBase$AjcClosure207(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody206(VmInstanceBase self, APIChangeVmNicStateMsg msg, JoinPoint jp) {
        // The interceptor has already limited the state to enable or disable; any value other than
        // "enable" is stored as Disable.
        nicQueue(self, msg, answering(self, msg), c -> {
            VmNicVO nic = nic(self, msg.getVmNicUuid());
            nic.state = msg.getState().equals("enable") ? "Enable" : "Disable";
            save(self, nic);
            c.success(null);
        });
    }

    private void handle(APIDetachL3NetworkFromVmMsg msg) {
        around(new VmInstanceBase$AjcClosure209(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody208(VmInstanceBase self, APIDetachL3NetworkFromVmMsg msg, JoinPoint jp) {
        self.detachNicInQueue(msg, msg.getVmNicUuid(), answering(self, msg));
    }

    private void beforeDetachNic(VmNicInventory vmNic, Completion completion) {
        around(new VmInstanceBase$AjcClosure211(new Object[]{this, vmNic, completion, makeJP(vmNic, completion)}));
    }

    static final void beforeDetachNic_aroundBody210(VmInstanceBase self, VmNicInventory vmNic, Completion completion, JoinPoint jp) {
        // When the NIC carries the default network, the default moves to the network of another
        // NIC of the VM. The query orders the other NICs by deviceId.
        if (vmNic.l3NetworkUuid.equals(self.vo.defaultL3NetworkUuid)) {
            self.vo.defaultL3NetworkUuid = self.dbf.find("select l3NetworkUuid from VmNicVO where vmInstanceUuid = ?1 and uuid <> ?2 order by deviceId",
                    String.class, self.vo.uuid, vmNic.uuid);
            self.vo = self.dbf.update(self.vo);
        }
        completion.success();
    }

    private void detachNic(String uuid, boolean releaseIp, boolean deleteNic, boolean notifyAgent, boolean dropStaticIp, Completion completion) {
        around(new VmInstanceBase$AjcClosure213(new Object[]{this, uuid, releaseIp, deleteNic, notifyAgent, dropStaticIp, completion, makeJP(uuid, releaseIp, deleteNic, notifyAgent, dropStaticIp, completion)}));
    }

    static final void detachNic_aroundBody212(VmInstanceBase self, String uuid, boolean releaseIp, boolean deleteNic, boolean notifyAgent, boolean dropStaticIp, Completion completion, JoinPoint jp) {
        // The NIC is read before anything changes, so its inventory keeps the network for the
        // default-network and static-IP steps. beforeDetachNic runs first, then access$8, whose
        // body runs the six-argument doDetachNic.
        VmNicInventory nic = VmNicInventory.valueOf(self.dbf.findByUuid(uuid, VmNicVO.class));
        self.beforeDetachNic(nic, then(completion, () -> access$8(self, nic, releaseIp, deleteNic, notifyAgent, dropStaticIp, completion)));
    }

    private void handle(APIAttachL3NetworkToVmMsg msg) {
        around(new VmInstanceBase$AjcClosure231(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody230(VmInstanceBase self, APIAttachL3NetworkToVmMsg msg, JoinPoint jp) {
        self.attachNicInQueue(msg, msg.getL3NetworkUuid(), true, answering(self, msg));
    }

    private void handle(APIAttachVmNicToVmMsg msg) {
        around(new VmInstanceBase$AjcClosure233(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody232(VmInstanceBase self, APIAttachVmNicToVmMsg msg, JoinPoint jp) {
        nicQueue(self, msg, answering(self, msg), c -> {
            VmNicVO nic = self.dbf.findByUuid(msg.getVmNicUuid(), VmNicVO.class);
            // Only a NIC that is bound to no VM can be attached. Its network must be in the VM's
            // zone and not yet used by the VM.
            check(nic != null && nic.vmInstanceUuid == null, "NIC " + msg.getVmNicUuid() + " is not a free NIC");
            l3(self, nic.l3NetworkUuid);
            access$46(self, msg, c);
        });
    }

    private void afterAttachNic(VmNicInventory vmNic, boolean notifyAgent, Completion completion) {
        around(new VmInstanceBase$AjcClosure235(new Object[]{this, vmNic, notifyAgent, completion, makeJP(vmNic, notifyAgent, completion)}));
    }

    static final void afterAttachNic_aroundBody234(VmInstanceBase self, VmNicInventory vmNic, boolean notifyAgent, Completion completion, JoinPoint jp) {
        // The agent is told before the row is stored, so a throwing call leaves no stored change.
        // The first NIC attached also sets the VM's default network.
        if (notifyAgent) {
            nicToAgent(self, "/vm/nic/attach", vmNic);
        }
        self.dbf.update(Json.copy(vmNic, VmNicVO.class));
        if (self.vo.defaultL3NetworkUuid == null) {
            self.vo.defaultL3NetworkUuid = vmNic.l3NetworkUuid;
            self.vo = self.dbf.update(self.vo);
        }
        completion.success();
    }

    private void afterAttachNic(VmNicInventory vmNic, Completion completion) {
        around(new VmInstanceBase$AjcClosure237(new Object[]{this, vmNic, completion, makeJP(vmNic, completion)}));
    }

    static final void afterAttachNic_aroundBody236(VmInstanceBase self, VmNicInventory vmNic, Completion completion, JoinPoint jp) {
        self.afterAttachNic(vmNic, true, completion);
    }

    private void afterDetachNic(VmNicInventory vmNic, boolean dropStaticIp, Completion completion) {
        around(new VmInstanceBase$AjcClosure239(new Object[]{this, vmNic, dropStaticIp, completion, makeJP(vmNic, dropStaticIp, completion)}));
    }

    static final void afterDetachNic_aroundBody238(VmInstanceBase self, VmNicInventory vmNic, boolean dropStaticIp, Completion completion, JoinPoint jp) {
        // Only an API detach drops the static IP tag; an internal detach keeps it.
        if (dropStaticIp) {
            self.setTag("staticIp::" + vmNic.l3NetworkUuid, null);
        }
        completion.success();
    }

    private void handle(ChangeVmNicNetworkMsg msg) {
        around(new VmInstanceBase$AjcClosure241(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody240(VmInstanceBase self, ChangeVmNicNetworkMsg msg, JoinPoint jp) {
        // nic() and l3() refuse a NIC that isn't on this VM, and a destination network that is
        // outside the zone or already in use by the VM.
        nicQueue(self, msg, answering(self, msg), c -> self.changeVmNicNetwork(msg, VmNicInventory.valueOf(nic(self, msg.getVmNicUuid())),
                L3NetworkInventory.valueOf(l3(self, msg.getDestL3NetworkUuid())), c));
    }

    private void handle(APIChangeVmNicNetworkMsg msg) {
        around(new VmInstanceBase$AjcClosure243(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody242(VmInstanceBase self, APIChangeVmNicNetworkMsg msg, JoinPoint jp) {
        forward(self, msg, ChangeVmNicNetworkMsg.class);
    }

    private void changeVmNicNetwork(ChangeVmNicNetworkMsg msg, VmNicInventory vmNic, L3NetworkInventory l3Network, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure245(new Object[]{this, msg, vmNic, l3Network, completion, makeJP(msg, vmNic, l3Network, completion)}));
    }

    static final void changeVmNicNetwork_aroundBody244(VmInstanceBase self, ChangeVmNicNetworkMsg msg, VmNicInventory vmNic, L3NetworkInventory l3Network, ReturnValueCompletion completion, JoinPoint jp) {
        // Changing the network allocates an address on the new network as the NIC's own.
        // changeVmIp then deletes the old address row and moves both the NIC and the default
        // network.
        allocate(self, l3Network, vmNic, true, toCompletion(completion));
    }

    private void allocateIp(L3NetworkInventory l3Network, VmNicInventory vmNic, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure247(new Object[]{this, l3Network, vmNic, completion, makeJP(l3Network, vmNic, completion)}));
    }

    static final void allocateIp_aroundBody246(VmInstanceBase self, L3NetworkInventory l3Network, VmNicInventory vmNic, ReturnValueCompletion completion, JoinPoint jp) {
        AllocateIpMsg m = new AllocateIpMsg();
        m.setL3NetworkUuid(l3Network.uuid);
        m.setRequiredIp(self.getTag("staticIp::" + l3Network.uuid));
        m.setVmNicUuid(vmNic.uuid);
        // The reply is cast to AllocateIpReply only on success. A RuntimeException inside the
        // callback fails the completion instead of escaping into the bus.
        self.bus.send(m, r -> {
            try {
                if (r.isSuccess()) {
                    completion.success(((AllocateIpReply) r).getIp());
                } else {
                    completion.fail(r.getError());
                }
            } catch (RuntimeException e) {
                completion.fail(error(e));
            }
        });
    }

    private void handle(APIUpdateVmNicDriverMsg msg) {
        around(new VmInstanceBase$AjcClosure311(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody310(VmInstanceBase self, APIUpdateVmNicDriverMsg msg, JoinPoint jp) {
        nicQueue(self, msg, answering(self, msg), c -> {
            VmNicVO nic = nic(self, msg.getVmNicUuid());
            // Only virtio, e1000 or rtl8139 are accepted, compared exactly.
            check(List.of("virtio", "e1000", "rtl8139").contains(msg.getDriverType()), "driver " + msg.getDriverType() + " is not virtio, e1000 or rtl8139");
            nic.driverType = msg.getDriverType();
            save(self, nic);
            c.success(null);
        });
    }

    static void access$8(VmInstanceBase self, VmNicInventory vmNic, boolean releaseIp, boolean deleteNic, boolean notifyAgent, boolean dropStaticIp, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure345(new Object[]{self, vmNic, releaseIp, deleteNic, notifyAgent, dropStaticIp, completion, self.makeJP(vmNic, releaseIp, deleteNic, notifyAgent, dropStaticIp, completion)}));
    }

    static final void access$8_aroundBody344(VmInstanceBase self, VmNicInventory vmNic, boolean releaseIp, boolean deleteNic, boolean notifyAgent, boolean dropStaticIp, Completion completion, JoinPoint jp) {
        self.doDetachNic(vmNic, releaseIp, deleteNic, notifyAgent, dropStaticIp, completion);
    }

    static void access$15(VmInstanceBase self, Message msg, List l3NetworkUuids, ReturnValueCompletion completion) {
        self.around(new VmInstanceBase$AjcClosure351(new Object[]{self, msg, l3NetworkUuids, completion, self.makeJP(msg, l3NetworkUuids, completion)}));
    }

    static final void access$15_aroundBody350(VmInstanceBase self, Message msg, List l3NetworkUuids, ReturnValueCompletion completion, JoinPoint jp) {
        self.attachNic(msg, l3NetworkUuids, completion);
    }

    static void access$16(VmInstanceBase self, VmNicInventory vmNic, boolean releaseIp, boolean deleteNic, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure353(new Object[]{self, vmNic, releaseIp, deleteNic, completion, self.makeJP(vmNic, releaseIp, deleteNic, completion)}));
    }

    static final void access$16_aroundBody352(VmInstanceBase self, VmNicInventory vmNic, boolean releaseIp, boolean deleteNic, Completion completion, JoinPoint jp) {
        self.doDetachNic(vmNic, releaseIp, deleteNic, completion);
    }

    static void access$26(VmInstanceBase self, SetVmStaticIpMsg msg, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure357(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$26_aroundBody356(VmInstanceBase self, SetVmStaticIpMsg msg, Completion completion, JoinPoint jp) {
        self.setNoIpAllocationStaticIp(msg, completion);
    }

    static void access$27(VmInstanceBase self, SetVmStaticIpMsg msg, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure359(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$27_aroundBody358(VmInstanceBase self, SetVmStaticIpMsg msg, Completion completion, JoinPoint jp) {
        self.setIpAllocationStaticIp(msg, completion);
    }

    static void access$37(VmInstanceBase self, String uuid, boolean releaseIp, boolean deleteNic, boolean notifyAgent, boolean dropStaticIp, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure371(new Object[]{self, uuid, releaseIp, deleteNic, notifyAgent, dropStaticIp, completion, self.makeJP(uuid, releaseIp, deleteNic, notifyAgent, dropStaticIp, completion)}));
    }

    static final void access$37_aroundBody370(VmInstanceBase self, String uuid, boolean releaseIp, boolean deleteNic, boolean notifyAgent, boolean dropStaticIp, Completion completion, JoinPoint jp) {
        self.detachNic(uuid, releaseIp, deleteNic, notifyAgent, dropStaticIp, completion);
    }

    static void access$46(VmInstanceBase self, APIAttachVmNicToVmMsg msg, ReturnValueCompletion completion) {
        self.around(new VmInstanceBase$AjcClosure377(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$46_aroundBody376(VmInstanceBase self, APIAttachVmNicToVmMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        self.attachNic(msg, completion);
    }

    static void access$47(VmInstanceBase self, L3NetworkInventory l3Network, VmNicInventory vmNic, ReturnValueCompletion completion) {
        self.around(new VmInstanceBase$AjcClosure379(new Object[]{self, l3Network, vmNic, completion, self.makeJP(l3Network, vmNic, completion)}));
    }

    static final void access$47_aroundBody378(VmInstanceBase self, L3NetworkInventory l3Network, VmNicInventory vmNic, ReturnValueCompletion completion, JoinPoint jp) {
        self.allocateIp(l3Network, vmNic, completion);
    }

    /**
     * Runs step in the VM's queue when the VM is Running or Stopped; out learns how the step ended,
     * then the queue moves on. A step that throws is refused with the exception's text.
     */
    private static void nicQueue(VmInstanceBase self, NeedReplyMessage msg, ReturnValueCompletion out, Consumer<ReturnValueCompletion> step) {
        // Unlike inQueue, a refused state or a failed check ends as VM.NIC_OPERATION_FAILED with
        // the check's text, and the outcome goes to out instead of straight to an answer.
        queue(self, msg, chain -> {
            ReturnValueCompletion<Object> c = new ReturnValueCompletion<>(out, chain) {
                public void success(Object v) {
                    out.success(v);
                    chain.next();
                }

                public void fail(ErrorCode e) {
                    out.fail(e);
                    chain.next();
                }
            };
            try {
                // The state is checked inside the try, so a refused state takes the same error
                // path as the step's own checks.
                check(self.vo.state == Running || self.vo.state == Stopped, "VM " + self.vo.uuid + " is " + self.vo.state);
                step.accept(c);
            } catch (RuntimeException e) {
                c.fail(error(e));
            }
        });
    }

    /** Answers msg when it ends (with the VM if msg is an API message). */
    private static ReturnValueCompletion<Object> answering(VmInstanceBase self, NeedReplyMessage msg) {
        // The value is dropped. An API message's event carries the VM as it is reloaded when the
        // answer is sent.
        return new ReturnValueCompletion<>(msg) {
            public void success(Object v) {
                answer(self, msg, null);
            }

            public void fail(ErrorCode e) {
                answer(self, msg, e);
            }
        };
    }

    /** The Completion that hands its outcome on to c. */
    private static Completion toCompletion(ReturnValueCompletion c) {
        return new Completion(c) {
            public void success() {
                c.success(null);
            }

            public void fail(ErrorCode e) {
                c.fail(e);
            }
        };
    }

    private static ErrorCode error(RuntimeException e) {
        // String.valueOf turns a null exception message into the text "null" instead of failing.
        return new ErrorCode("VM.NIC_OPERATION_FAILED", String.valueOf(e.getMessage()));
    }

    private static void check(boolean ok, String refusal) {
        // nicQueue catches the IllegalArgumentException, and its text becomes the refusal.
        if (!ok) {
            throw new IllegalArgumentException(refusal);
        }
    }

    /** The NIC of this VM, else refused. */
    private static VmNicVO nic(VmInstanceBase self, String uuid) {
        VmNicVO nic = self.dbf.findByUuid(uuid, VmNicVO.class);
        check(nic != null && self.vo.uuid.equals(nic.vmInstanceUuid), "VM " + self.vo.uuid + " has no NIC " + uuid);
        return nic;
    }

    /** An L3 network of the VM's zone on which the VM has no address yet, else refused. */
    private static L3NetworkVO l3(VmInstanceBase self, String uuid) {
        L3NetworkVO l3 = self.dbf.findByUuid(uuid, L3NetworkVO.class);
        // The first check also refuses a network that doesn't exist, before its zone is read.
        check(l3 != null && l3.zoneUuid.equals(self.vo.zoneUuid), "L3 network " + uuid + " is not in the zone of VM " + self.vo.uuid);
        check(!attachedL3s(self).contains(uuid), "L3 network " + uuid + " is already attached to VM " + self.vo.uuid);
        return l3;
    }

    /** The L3 networks of the VM's NICs and of their extra addresses. */
    private static List<String> attachedL3s(VmInstanceBase self) {
        // The list can name a network twice, since a network can appear both on a NIC and among
        // the address rows. Only contains is ever asked of it.
        List<String> l3s = self.dbf.list("select l3NetworkUuid from VmNicVO where vmInstanceUuid = ?1", String.class, self.vo.uuid);
        l3s.addAll(self.dbf.list("select l3NetworkUuid from UsedIpVO where vmNicUuid in (select uuid from VmNicVO where vmInstanceUuid = ?1)",
                String.class, self.vo.uuid));
        return l3s;
    }

    private static int nextDeviceId(VmInstanceBase self) {
        // coalesce gives 0 for a VM with no NICs. Otherwise the id is one above the highest, so
        // gaps are not reused: NICs at 0 and 2 give 3.
        return self.dbf.find("select coalesce(max(deviceId) + 1, 0) from VmNicVO where vmInstanceUuid = ?1", Integer.class, self.vo.uuid);
    }

    /** Tells the agent of a running VM's host about the NIC, with all the addresses it holds. */
    private static void nicToAgent(VmInstanceBase self, String path, VmNicInventory nic) {
        // A VM that is not Running gets no call; its NIC rows alone carry the change.
        if (self.vo.state == Running) {
            JsonObject json = Json.gson.toJsonTree(nic).getAsJsonObject();
            // ips lists every address row of the NIC, so the agent receives the full set, the
            // NIC's own address and its extra ones.
            json.add("ips", Json.gson.toJsonTree(self.dbf.list("select ip from UsedIpVO where vmNicUuid = ?1", String.class, nic.uuid)));
            agent(self, self.vo.hostUuid, path, Map.of("nic", json));
        }
    }

    private static void save(VmInstanceBase self, VmNicVO nic) {
        self.dbf.update(nic);
        nicToAgent(self, "/vm/nic/update", VmNicInventory.valueOf(nic));
    }

    /** Gives the NIC an address of l3: its own one in place of the old if primary, else an extra one. */
    private static void allocate(VmInstanceBase self, L3NetworkInventory l3, VmNicInventory nic, boolean primary, Completion completion) {
        // For an extra address the NIC's own fields stay unchanged, and changeVmIp only saves the
        // NIC and pushes it to the agent.
        access$47(self, l3, nic, new ReturnValueCompletion<String>(completion) {
            public void success(String ip) {
                self.changeVmIp(nic.uuid, primary ? Map.of("l3NetworkUuid", l3.uuid, "ip", ip) : Map.of(), completion);
            }

            public void fail(ErrorCode e) {
                completion.fail(e);
            }
        });
    }

    /** Sends the internal message made of msg's fields (with an id of its own); its outcome answers msg. */
    private static void forward(VmInstanceBase self, APIMessage msg, Class<? extends NeedReplyMessage> type) {
        JsonObject json = Json.gson.toJsonTree(msg).getAsJsonObject();
        json.remove("id");
        // The forward runs outside the VM's queue. The reply's error, which is null on success,
        // answers the API message.
        self.bus.send(Json.gson.fromJson(json, type), r -> answer(self, msg, r.getError()));
    }

    private static long ip(String ip) {
        long value = 0;
        for (String part : ip.split("\\.")) {
            value = value * 256 + Integer.parseInt(part);
        }
        return value;
    }

    // ---- volumes, ISOs, CD-ROMs, images ----
    private void handle(CreateVmCdRomMsg msg) {
        around(new VmInstanceBase$AjcClosure13(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody12(VmInstanceBase self, CreateVmCdRomMsg msg, JoinPoint jp) {
        // A CD-ROM is created only on a Stopped VM; access$4's body runs doCreateVmCdRom.
        inQueue(self, msg, c -> access$4(self, msg, toCompletion(c)), EnumSet.of(Stopped));
    }

    private void handle(AttachDataVolumeToVmMsg msg) {
        around(new VmInstanceBase$AjcClosure55(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody54(VmInstanceBase self, AttachDataVolumeToVmMsg msg, JoinPoint jp) {
        // Uses queue, not inQueue, because attachDataVolume answers the message itself. The
        // NoErrorCompletion only moves the chain on, so every path through attachDataVolume has to
        // call done.
        queue(self, msg, chain -> self.attachDataVolume(msg, new NoErrorCompletion(msg, chain) {
            public void done() {
                chain.next();
            }
        }));
    }

    private void handle(DetachDataVolumeFromVmMsg msg) {
        around(new VmInstanceBase$AjcClosure57(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody56(VmInstanceBase self, DetachDataVolumeFromVmMsg msg, JoinPoint jp) {
        // Detaching a data volume needs a Running or Stopped VM; access$11's body runs
        // detachVolume.
        inQueue(self, msg, c -> access$11(self, msg, c), EnumSet.of(Running, Stopped));
    }

    private void handle(CreateTemplateFromRootVolumeVmMsg msg) {
        around(new VmInstanceBase$AjcClosure81(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody80(VmInstanceBase self, CreateTemplateFromRootVolumeVmMsg msg, JoinPoint jp) {
        queue(self, msg, chain -> {
            CreateTemplateFromRootVolumeVmReply reply = new CreateTemplateFromRootVolumeVmReply();
            BackupStorageVO bs = self.dbf.find("from BackupStorageVO where zoneUuid = ?1", BackupStorageVO.class, self.vo.zoneUuid);
            // A backup storage in the VM's zone must exist, and the query takes whichever one it
            // finds first. The VM must be Running or Stopped; the missing storage is reported
            // before the state.
            ErrorCode error = bs == null ? err("no backup storage in the zone of VM " + self.vo.uuid) : badState(self, Running, Stopped);
            if (error == null) {
                ImageVO image = new ImageVO();
                image.uuid = newUuid();
                image.name = msg.getName();
                image.mediaType = ImageConstant.ImageMediaType.RootVolumeTemplate;
                // The new image takes the size of the root volume.
                image.size = self.dbf.findByUuid(self.vo.rootVolumeUuid, VolumeVO.class).size;
                image.backupStorageUuid = bs.uuid;
                reply.setInventory(self.dbf.persist(image));
            }
            // The reply carries either the error or the stored image.
            reply.setError(error);
            self.bus.reply(msg, reply);
            chain.next();
        });
    }

    private List getImageCandidatesForVm(ImageConstant.ImageMediaType mediaType) {
        return (List) around(new VmInstanceBase$AjcClosure93(new Object[]{this, mediaType}));
    }

    static final List getImageCandidatesForVm_aroundBody92(VmInstanceBase self, ImageConstant.ImageMediaType mediaType) {
        // Images of the given media type on backup storage in the VM's zone, except those already
        // loaded in one of this VM's CD-ROMs.
        return self.dbf.list("from ImageVO i where i.mediaType = ?1 and i.backupStorageUuid in (select b.uuid from BackupStorageVO b where b.zoneUuid = ?2)"
                + " and i.uuid not in (select c.isoUuid from VmCdRomVO c where c.vmInstanceUuid = ?3 and c.isoUuid is not null)",
                ImageVO.class, mediaType, self.vo.zoneUuid, self.vo.uuid);
    }

    private void handle(APIGetCandidateIsoForAttachingVmMsg msg) {
        around(new VmInstanceBase$AjcClosure107(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody106(VmInstanceBase self, APIGetCandidateIsoForAttachingVmMsg msg, JoinPoint jp) {
        self.bus.reply(msg, new APIListReply(self.getImageCandidatesForVm(ImageConstant.ImageMediaType.ISO)));
    }

    private void handle(APISetVmBootVolumeMsg msg) {
        around(new VmInstanceBase$AjcClosure153(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody152(VmInstanceBase self, APISetVmBootVolumeMsg msg, JoinPoint jp) {
        APISetVmBootVolumeEvent evt = new APISetVmBootVolumeEvent(msg.getId());
        // The event is created before the task is queued. In the task, access$33's body runs
        // setBootVolume.
        queue(self, msg, chain -> access$33(self, msg, new VmInstanceBase$99$1(new VmInstanceBase$99(self, msg, null, null), msg, null, evt, chain)));
    }

    private void setBootVolume(APISetVmBootVolumeMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure155(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void setBootVolume_aroundBody154(VmInstanceBase self, APISetVmBootVolumeMsg msg, Completion completion, JoinPoint jp) {
        VolumeVO volume = self.dbf.findByUuid(msg.getVolumeUuid(), VolumeVO.class);
        // The VM must be Running or Stopped and the volume must belong to it. failed is evaluated
        // left to right, so a bad state is reported first.
        if (failed(completion, badState(self, Running, Stopped)) || failed(completion, volume == null || !self.vo.uuid.equals(volume.vmInstanceUuid)
                ? err("volume " + msg.getVolumeUuid() + " is not a volume of VM " + self.vo.uuid) : null)) {
            return;
        }
        // Every earlier boot volume tag is deleted first, which leaves exactly one.
        self.dbf.execute("delete from SystemTagVO where resourceUuid = ?1 and tag like ?2", self.vo.uuid, "bootVolume::%");
        SystemTagVO tag = new SystemTagVO();
        tag.uuid = newUuid();
        tag.resourceUuid = self.vo.uuid;
        tag.tag = "bootVolume::" + volume.uuid;
        self.dbf.persist(tag);
        completion.success();
    }

    private void handle(DetachIsoFromVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure179(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody178(VmInstanceBase self, DetachIsoFromVmInstanceMsg msg, JoinPoint jp) {
        // ISOs can be attached or detached only while the VM is Running or Stopped.
        inQueue(self, msg, c -> self.detachIso(msg.getIsoUuid(), c), EnumSet.of(Running, Stopped));
    }

    private void handle(APIDetachIsoFromVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure181(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody180(VmInstanceBase self, APIDetachIsoFromVmInstanceMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> self.detachIso(msg.getIsoUuid(), c), EnumSet.of(Running, Stopped));
    }

    private void detachIso(String uuid, Completion completion) {
        around(new VmInstanceBase$AjcClosure183(new Object[]{this, uuid, completion, makeJP(uuid, completion)}));
    }

    static final void detachIso_aroundBody182(VmInstanceBase self, String uuid, Completion completion, JoinPoint jp) {
        VmCdRomVO cdRom = self.dbf.find("from VmCdRomVO where vmInstanceUuid = ?1 and isoUuid = ?2", VmCdRomVO.class, self.vo.uuid, uuid);
        // The request is refused when none of the VM's CD-ROMs holds the ISO. A running VM's agent
        // detaches the ISO by device id first, and only then is the CD-ROM emptied.
        if (!failed(completion, cdRom == null ? err("ISO " + uuid + " is not attached to VM " + self.vo.uuid)
                : onAgent(self, "/vm/iso/detach", "isoUuid", uuid, "deviceId", cdRom.deviceId))) {
            cdRom.isoUuid = null;
            self.dbf.update(cdRom);
            completion.success();
        }
    }

    private void handle(AttachIsoToVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure193(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody192(VmInstanceBase self, AttachIsoToVmInstanceMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> access$36(self, msg.getIsoUuid(), msg.getCdRomUuid(), c), EnumSet.of(Running, Stopped));
    }

    private void handle(APIAttachIsoToVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure195(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody194(VmInstanceBase self, APIAttachIsoToVmInstanceMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> access$36(self, msg.getIsoUuid(), msg.getCdRomUuid(), c), EnumSet.of(Running, Stopped));
    }

    private void attachIso(String isoUuid, String cdRomUuid, Completion completion) {
        around(new VmInstanceBase$AjcClosure197(new Object[]{this, isoUuid, cdRomUuid, completion, makeJP(isoUuid, cdRomUuid, completion)}));
    }

    static final void attachIso_aroundBody196(VmInstanceBase self, String isoUuid, String cdRomUuid, Completion completion, JoinPoint jp) {
        // checkIfIsoAttachable leaves its verdict in isoRefusal, which has to be set before the
        // chain of refusals below reads it. The field belongs to this instance, and each message
        // gets its own instance.
        self.checkIfIsoAttachable(isoUuid);
        // ?3 is true when no CD-ROM is named, so any empty CD-ROM matches and the lowest deviceId
        // is taken. A named CD-ROM must belong to this VM and be empty.
        VmCdRomVO cdRom = self.dbf.find("from VmCdRomVO where vmInstanceUuid = ?1 and isoUuid is null and (uuid = ?2 or ?3 = true) order by deviceId",
                VmCdRomVO.class, self.vo.uuid, cdRomUuid, cdRomUuid == null);
        // Refusals come in this order: a bad ISO, then no empty CD-ROM, then an agent failure on a
        // running VM.
        if (!failed(completion, self.isoRefusal != null ? self.isoRefusal
                : cdRom == null ? err("VM " + self.vo.uuid + " has no empty CD-ROM" + (cdRomUuid == null ? "" : " " + cdRomUuid))
                : onAgent(self, "/vm/iso/attach", "isoUuid", isoUuid, "deviceId", cdRom.deviceId))) {
            cdRom.isoUuid = isoUuid;
            self.dbf.update(cdRom);
            completion.success();
        }
    }

    private void checkIfIsoAttachable(String uuid) {
        around(new VmInstanceBase$AjcClosure199(new Object[]{this, uuid}));
    }

    static final void checkIfIsoAttachable_aroundBody198(VmInstanceBase self, String uuid) {
        // The ISO is refused when the image is missing or not an ISO, or when its backup storage
        // is missing or in another zone. Null means it can be attached.
        ImageVO iso = self.dbf.findByUuid(uuid, ImageVO.class);
        BackupStorageVO bs = iso == null ? null : self.dbf.findByUuid(iso.backupStorageUuid, BackupStorageVO.class);
        self.isoRefusal = iso == null || iso.mediaType != ImageConstant.ImageMediaType.ISO ? err("image " + uuid + " is not an ISO")
                : bs == null || !bs.zoneUuid.equals(self.vo.zoneUuid) ? err("ISO " + uuid + " is not in the zone of VM " + self.vo.uuid) : null;
    }

    private List getAttachableVolume(String uuid) {
        return (List) around(new VmInstanceBase$AjcClosure225(new Object[]{this, uuid}));
    }

    static final List getAttachableVolume_aroundBody224(VmInstanceBase self, String uuid) {
        // uuid is the VM's uuid. The result is the Ready data volumes bound to no VM whose primary
        // storage is in that VM's zone.
        return self.dbf.list("from VolumeVO v where v.type = ?1 and v.status = ?2 and v.vmInstanceUuid is null and v.primaryStorageUuid in"
                + " (select p.uuid from PrimaryStorageVO p, VmInstanceVO vm where p.zoneUuid = vm.zoneUuid and vm.uuid = ?3)",
                VolumeVO.class, "Data", "Ready", uuid).stream().map(VolumeInventory::valueOf).collect(Collectors.toList());
    }

    private void handle(APIGetVmAttachableDataVolumeMsg msg) {
        around(new VmInstanceBase$AjcClosure227(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody226(VmInstanceBase self, APIGetVmAttachableDataVolumeMsg msg, JoinPoint jp) {
        self.bus.reply(msg, new APIListReply(self.getAttachableVolume(self.vo.uuid)));
    }

    private void detachVolume(DetachDataVolumeFromVmMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure249(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void detachVolume_aroundBody248(VmInstanceBase self, DetachDataVolumeFromVmMsg msg, Completion completion, JoinPoint jp) {
        // The volume must be a data volume of this VM. A running VM's agent detaches it first,
        // then afterDetachVolume runs and its done becomes success.
        VolumeVO volume = self.dbf.findByUuid(msg.getVolumeUuid(), VolumeVO.class);
        if (!failed(completion, volume == null || !"Data".equals(volume.type) || !self.vo.uuid.equals(volume.vmInstanceUuid)
                ? err("volume " + msg.getVolumeUuid() + " is not a data volume of VM " + self.vo.uuid)
                : onAgent(self, "/vm/volume/detach", "volumeUuid", volume.uuid))) {
            new VmInstanceExtensionPointEmitter().afterDetachVolume(self.getSelfInventory(), VolumeInventory.valueOf(volume), done(completion));
        }
    }

    private void attachDataVolume(AttachDataVolumeToVmMsg msg, NoErrorCompletion completion) {
        around(new VmInstanceBase$AjcClosure251(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void attachDataVolume_aroundBody250(VmInstanceBase self, AttachDataVolumeToVmMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        VolumeVO vo = self.dbf.findByUuid(msg.getVolumeUuid(), VolumeVO.class);
        VmInstanceInventory vm = self.getSelfInventory();
        VmInstanceExtensionPointEmitter emitter = new VmInstanceExtensionPointEmitter();
        Completion attach = new Completion(msg, completion) {
            public void success() {
                VolumeInventory volume = VolumeInventory.valueOf(vo);
                // One above the highest device id among the VM's volumes: volumes at 0 and 1 give
                // 2.
                volume.deviceId = self.dbf.find("select max(deviceId) from VolumeVO where vmInstanceUuid = ?1", Integer.class, self.vo.uuid) + 1;
                // failed is called on this, so an agent error reaches the fail method below, which
                // answers the message and ends the task.
                if (!failed(this, onAgent(self, "/vm/volume/attach", "volumeUuid", vo.uuid, "deviceId", volume.deviceId))) {
                    emitter.afterAttachVolume(vm, volume, new NoErrorCompletion(this) {
                        public void done() {
                            answer(self, msg, null);
                            completion.done();
                        }
                    });
                }
            }

            // Every failure, whether from the checks below or from preAttachVolume, answers the
            // message and ends the queued task.
            public void fail(ErrorCode error) {
                answer(self, msg, error);
                completion.done();
            }
        };
        // The state is checked first, and a missing volume is refused before preAttachVolume is
        // asked.
        if (!failed(attach, badState(self, Running, Stopped)) && !failed(attach, vo == null ? err("volume " + msg.getVolumeUuid() + " not found") : null)) {
            emitter.preAttachVolume(vm, VolumeInventory.valueOf(vo), attach);
        }
    }

    private void handle(APIReimageVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure291(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody290(VmInstanceBase self, APIReimageVmInstanceMsg msg, JoinPoint jp) {
        reimage(self, msg, msg);
    }

    private void handle(APIDeleteVmCdRomMsg msg) {
        around(new VmInstanceBase$AjcClosure293(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody292(VmInstanceBase self, APIDeleteVmCdRomMsg msg, JoinPoint jp) {
        // A CD-ROM is deleted only from a Stopped VM; access$50's body runs deleteVmCdRom.
        inQueue(self, msg, c -> access$50(self, msg.getUuid(), c), EnumSet.of(Stopped));
    }

    private void handle(DeleteVmCdRomMsg msg) {
        around(new VmInstanceBase$AjcClosure295(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody294(VmInstanceBase self, DeleteVmCdRomMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> access$50(self, msg.getUuid(), c), EnumSet.of(Stopped));
    }

    private void deleteVmCdRom(String uuid, Completion completion) {
        around(new VmInstanceBase$AjcClosure297(new Object[]{this, uuid, completion, makeJP(uuid, completion)}));
    }

    static final void deleteVmCdRom_aroundBody296(VmInstanceBase self, String uuid, Completion completion, JoinPoint jp) {
        VmCdRomVO cdRom = cdRom(self, uuid, completion);
        if (cdRom != null) {
            self.dbf.remove(cdRom);
            completion.success();
        }
    }

    private void doCreateVmCdRom(CreateVmCdRomMsg msg, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure299(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void doCreateVmCdRom_aroundBody298(VmInstanceBase self, CreateVmCdRomMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        List<VmCdRomVO> cdRoms = self.dbf.list("from VmCdRomVO where vmInstanceUuid = ?1 order by deviceId", VmCdRomVO.class, self.vo.uuid);
        // A VM holds at most three CD-ROMs.
        if (cdRoms.size() >= 3) {
            completion.fail(err("VM " + self.vo.uuid + " has already three CD-ROMs"));
            return;
        }
        VmCdRomVO cdRom = new VmCdRomVO();
        cdRom.uuid = newUuid();
        cdRom.name = msg.getName();
        cdRom.vmInstanceUuid = self.vo.uuid;
        // The CD-ROMs are scanned in deviceId order, and each one that holds the current id pushes
        // the new id up by one, so the new CD-ROM lands on the first free id. Starting from 0:
        // with 0 and 1 taken it ends at 2, with 0 and 2 taken it ends at 1.
        for (VmCdRomVO other : cdRoms) {
            if (other.deviceId == cdRom.deviceId) {
                cdRom.deviceId++;
            }
        }
        completion.success(self.dbf.persist(cdRom));
    }

    private void handle(APIFstrimVmMsg msg) {
        around(new VmInstanceBase$AjcClosure301(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody300(VmInstanceBase self, APIFstrimVmMsg msg, JoinPoint jp) {
        // fstrim needs a Running VM, and an agent error fails it.
        inQueue(self, msg, c -> {
            if (!failed(c, onAgent(self, "/vm/fstrim"))) {
                c.success();
            }
        }, EnumSet.of(Running));
    }

    private void handle(APICreateVmCdRomMsg msg) {
        around(new VmInstanceBase$AjcClosure303(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody302(VmInstanceBase self, APICreateVmCdRomMsg msg, JoinPoint jp) {
        // Sent as an internal message so the creation runs in the VM's queue. Its error, if any,
        // answers the API message.
        CreateVmCdRomMsg cmsg = new CreateVmCdRomMsg();
        cmsg.setVmInstanceUuid(self.vo.uuid);
        cmsg.setName(msg.getName());
        self.bus.send(cmsg, reply -> answer(self, msg, reply.getError()));
    }

    private void handle(APIUpdateVmCdRomMsg msg) {
        around(new VmInstanceBase$AjcClosure309(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody308(VmInstanceBase self, APIUpdateVmCdRomMsg msg, JoinPoint jp) {
        // Renaming a CD-ROM needs a Running or Stopped VM.
        inQueue(self, msg, c -> {
            VmCdRomVO cdRom = cdRom(self, msg.getUuid(), c);
            if (cdRom != null) {
                cdRom.name = msg.getName();
                self.dbf.update(cdRom);
                c.success();
            }
        }, EnumSet.of(Running, Stopped));
    }

    private void handle(APISetVmInstanceDefaultCdRomMsg msg) {
        around(new VmInstanceBase$AjcClosure313(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody312(VmInstanceBase self, APISetVmInstanceDefaultCdRomMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> access$53(self, msg.getUuid(), c), EnumSet.of(Stopped));
    }

    private void setVmInstanceDefaultCdRom(String uuid, Completion completion) {
        around(new VmInstanceBase$AjcClosure315(new Object[]{this, uuid, completion, makeJP(uuid, completion)}));
    }

    static final void setVmInstanceDefaultCdRom_aroundBody314(VmInstanceBase self, String uuid, Completion completion, JoinPoint jp) {
        VmCdRomVO cdRom = cdRom(self, uuid, completion);
        if (cdRom != null) {
            // Swaps device ids with the current default: the CD-ROM at 0 takes this one's id and
            // this one takes 0. Example: making the CD-ROM at 2 the default moves the one at 0 to
            // 2.
            self.dbf.execute("update VmCdRomVO set deviceId = ?1 where vmInstanceUuid = ?2 and deviceId = 0", cdRom.deviceId, self.vo.uuid);
            cdRom.deviceId = 0;
            self.dbf.update(cdRom);
            completion.success();
        }
    }

    private void reimageVmInstance(APIReimageVmInstanceMsg msg, NoErrorCompletion completion) {
        around(new VmInstanceBase$AjcClosure317(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void reimageVmInstance_aroundBody316(VmInstanceBase self, APIReimageVmInstanceMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        // Points the root volume at the VM's image again and keeps the larger of the two sizes. A
        // root of 20 with an image of 10 stays 20; a root of 5 with an image of 10 grows to 10.
        VolumeVO root = self.dbf.findByUuid(self.vo.rootVolumeUuid, VolumeVO.class);
        root.rootImageUuid = self.vo.imageUuid;
        root.size = Math.max(root.size, self.dbf.findByUuid(self.vo.imageUuid, ImageVO.class).size);
        self.dbf.update(root);
        completion.done();
    }

    private void handle(ReimageVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure319(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody318(VmInstanceBase self, ReimageVmInstanceMsg msg, JoinPoint jp) {
        // An internal reimage uses the API path, with a new API message that holds only the VM
        // uuid. The internal message is the one answered.
        APIReimageVmInstanceMsg amsg = new APIReimageVmInstanceMsg();
        amsg.setVmInstanceUuid(msg.getVmInstanceUuid());
        reimage(self, msg, amsg);
    }

    private void handle(APIFlattenVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure321(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody320(VmInstanceBase self, APIFlattenVmInstanceMsg msg, JoinPoint jp) {
        // Sent as an internal message so the flatten runs in the VM's queue.
        FlattenVmInstanceMsg fmsg = new FlattenVmInstanceMsg();
        fmsg.setVmInstanceUuid(self.vo.uuid);
        self.bus.send(fmsg, reply -> answer(self, msg, reply.getError()));
    }

    private void handle(FlattenVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure323(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody322(VmInstanceBase self, FlattenVmInstanceMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> access$54(self, msg, toCompletion(c)), EnumSet.of(Running, Stopped));
    }

    private void handle(CancelFlattenVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure325(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody324(VmInstanceBase self, CancelFlattenVmInstanceMsg msg, JoinPoint jp) {
        // This runs outside the queue, since a queued cancel would wait behind the flatten task.
        // The chain given to answering is an empty lambda.
        Completion completion = answering(self, msg, () -> { });
        // A running VM cancels on its agent first. Either way, volumes still marked Flattening go
        // back to Ready.
        if (self.vo.state == Running) {
            self.cancelFlattenOnline(self.vo.uuid, completion);
        } else {
            self.cancelFlattenOffline(self.vo.uuid, completion);
        }
    }

    private void flattenVm(FlattenVmInstanceMsg msg, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure327(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void flattenVm_aroundBody326(VmInstanceBase self, FlattenVmInstanceMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        List<VolumeInventory> flattened = new ArrayList<>();
        // Only volumes that still record an image are flattened. The first error in the loop fails
        // the completion; otherwise the flattened volumes are returned.
        While<VolumeVO> loop = new While<>(self.dbf.list("from VolumeVO where vmInstanceUuid = ?1 and rootImageUuid is not null", VolumeVO.class, self.vo.uuid));
        loop.each((volume, wc) -> self.lambda$48(flattened, msg, volume, wc)).run(new NoErrorCompletion(completion) {
            public void done() {
                if (loop.getErrors().isEmpty()) {
                    completion.success(flattened);
                } else {
                    completion.fail(loop.getErrors().get(0));
                }
            }
        });
    }

    private void cancelFlattenOnline(String uuid, Completion completion) {
        around(new VmInstanceBase$AjcClosure329(new Object[]{this, uuid, completion, makeJP(uuid, completion)}));
    }

    static final void cancelFlattenOnline_aroundBody328(VmInstanceBase self, String uuid, Completion completion, JoinPoint jp) {
        // An agent failure during the cancel leaves the volumes' status unchanged.
        if (!failed(completion, onAgent(self, "/vm/flatten/cancel"))) {
            self.cancelFlattenOffline(uuid, completion);
        }
    }

    private void cancelFlattenOffline(String uuid, Completion completion) {
        around(new VmInstanceBase$AjcClosure331(new Object[]{this, uuid, completion, makeJP(uuid, completion)}));
    }

    static final void cancelFlattenOffline_aroundBody330(VmInstanceBase self, String uuid, Completion completion, JoinPoint jp) {
        // With no volume marked Flattening the loop has nothing to do, and done becomes success.
        new While<>(self.dbf.list("from VolumeVO where vmInstanceUuid = ?1 and status = ?2", VolumeVO.class, uuid, "Flattening"))
                .each((volume, wc) -> self.lambda$49(uuid, volume.uuid, wc)).run(done(completion));
    }

    static void access$4(VmInstanceBase self, CreateVmCdRomMsg msg, ReturnValueCompletion completion) {
        self.around(new VmInstanceBase$AjcClosure337(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$4_aroundBody336(VmInstanceBase self, CreateVmCdRomMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        self.doCreateVmCdRom(msg, completion);
    }

    static void access$11(VmInstanceBase self, DetachDataVolumeFromVmMsg msg, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure349(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$11_aroundBody348(VmInstanceBase self, DetachDataVolumeFromVmMsg msg, Completion completion, JoinPoint jp) {
        self.detachVolume(msg, completion);
    }

    static void access$33(VmInstanceBase self, APISetVmBootVolumeMsg msg, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure365(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$33_aroundBody364(VmInstanceBase self, APISetVmBootVolumeMsg msg, Completion completion, JoinPoint jp) {
        self.setBootVolume(msg, completion);
    }

    static void access$36(VmInstanceBase self, String isoUuid, String cdRomUuid, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure369(new Object[]{self, isoUuid, cdRomUuid, completion, self.makeJP(isoUuid, cdRomUuid, completion)}));
    }

    static final void access$36_aroundBody368(VmInstanceBase self, String isoUuid, String cdRomUuid, Completion completion, JoinPoint jp) {
        self.attachIso(isoUuid, cdRomUuid, completion);
    }

    static void access$49(VmInstanceBase self, APIReimageVmInstanceMsg msg, NoErrorCompletion completion) {
        self.around(new VmInstanceBase$AjcClosure383(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$49_aroundBody382(VmInstanceBase self, APIReimageVmInstanceMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        self.reimageVmInstance(msg, completion);
    }

    static void access$50(VmInstanceBase self, String uuid, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure385(new Object[]{self, uuid, completion, self.makeJP(uuid, completion)}));
    }

    static final void access$50_aroundBody384(VmInstanceBase self, String uuid, Completion completion, JoinPoint jp) {
        self.deleteVmCdRom(uuid, completion);
    }

    static void access$53(VmInstanceBase self, String uuid, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure389(new Object[]{self, uuid, completion, self.makeJP(uuid, completion)}));
    }

    static final void access$53_aroundBody388(VmInstanceBase self, String uuid, Completion completion, JoinPoint jp) {
        self.setVmInstanceDefaultCdRom(uuid, completion);
    }

    static void access$54(VmInstanceBase self, FlattenVmInstanceMsg msg, ReturnValueCompletion completion) {
        self.around(new VmInstanceBase$AjcClosure391(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$54_aroundBody390(VmInstanceBase self, FlattenVmInstanceMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        self.flattenVm(msg, completion);
    }

    private void lambda$48(List flattened, FlattenVmInstanceMsg msg, VolumeVO volumeVO, WhileCompletion whileCompletion) {
        around(new VmInstanceBase$AjcClosure397(new Object[]{this, flattened, msg, volumeVO, whileCompletion, makeJP(flattened, msg, volumeVO, whileCompletion)}));
    }

    static final void lambda$48_aroundBody396(VmInstanceBase self, List flattened, FlattenVmInstanceMsg msg, VolumeVO volumeVO, WhileCompletion whileCompletion, JoinPoint jp) {
        // The volume is marked Flattening before the agent call, so a cancel can find it. After an
        // agent error it stays in that state.
        volumeVO.status = "Flattening";
        self.dbf.update(volumeVO);
        // onAgent makes no call for a VM that is not Running, so a stopped VM's volumes are only
        // relabelled.
        ErrorCode error = onAgent(self, "/vm/flatten", "volumeUuid", volumeVO.uuid);
        if (error != null) {
            whileCompletion.addError(error);
            whileCompletion.allDone();
            return;
        }
        // A flattened volume no longer records an image, so the next flatten skips it.
        volumeVO.rootImageUuid = null;
        volumeVO.status = "Ready";
        flattened.add(VolumeInventory.valueOf(self.dbf.update(volumeVO)));
        whileCompletion.done();
    }

    private void lambda$49(String vmInstanceUuid, String volumeUuid, WhileCompletion whileCompletion) {
        around(new VmInstanceBase$AjcClosure399(new Object[]{this, vmInstanceUuid, volumeUuid, whileCompletion, makeJP(vmInstanceUuid, volumeUuid, whileCompletion)}));
    }

    static final void lambda$49_aroundBody398(VmInstanceBase self, String vmInstanceUuid, String volumeUuid, WhileCompletion whileCompletion, JoinPoint jp) {
        // The vmInstanceUuid condition limits the reset to volumes that are still on this VM.
        self.dbf.execute("update VolumeVO set status = ?1 where uuid = ?2 and vmInstanceUuid = ?3", "Ready", volumeUuid, vmInstanceUuid);
        whileCompletion.done();
    }

    /**
     * The verdict of the last checkIfIsoAttachable on this instance; null means the ISO can be
     * attached.
     */
    private ErrorCode isoRefusal;

    private static Completion answering(VmInstanceBase self, NeedReplyMessage msg, SyncTaskChain chain) {
        // Answers msg and moves the chain on, for success and failure alike.
        return new Completion(msg, chain) {
            public void success() {
                answer(self, msg, null);
                chain.next();
            }

            public void fail(ErrorCode error) {
                answer(self, msg, error);
                chain.next();
            }
        };
    }

    private static <T> ReturnValueCompletion<T> toCompletion(Completion completion) {
        // Turns a Completion into a ReturnValueCompletion that drops the value.
        return new ReturnValueCompletion<T>(completion) {
            public void success(T value) {
                completion.success();
            }

            public void fail(ErrorCode error) {
                completion.fail(error);
            }
        };
    }

    private static void reimage(VmInstanceBase self, NeedReplyMessage msg, APIReimageVmInstanceMsg amsg) {
        // msg is the message answered, and amsg carries what reimageVmInstance reads. A reimage
        // needs a Stopped VM.
        inQueue(self, msg, c -> access$49(self, amsg, done(c)), EnumSet.of(Stopped));
    }

    /** Fails the completion with the error, if any. */
    private static boolean failed(Completion completion, ErrorCode error) {
        if (error != null) {
            completion.fail(error);
        }
        return error != null;
    }

    private static ErrorCode badState(VmInstanceBase self, VmInstanceState... states) {
        // Null when the VM is in one of the given states; otherwise a VM.INVALID_STATE error that
        // names the current state.
        return List.of(states).contains(self.vo.state) ? null
                : new ErrorCode("VM.INVALID_STATE", "VM " + self.vo.uuid + " is " + self.vo.state);
    }

    private static ErrorCode err(String text) {
        return new ErrorCode("VM.OPERATION_REFUSED", text);
    }

    private static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The VM's CD-ROM, or null after failing the completion. */
    private static VmCdRomVO cdRom(VmInstanceBase self, String uuid, Completion completion) {
        // Looked up by both uuid and VM, so a CD-ROM of another VM counts as missing.
        VmCdRomVO cdRom = self.dbf.find("from VmCdRomVO where uuid = ?1 and vmInstanceUuid = ?2", VmCdRomVO.class, uuid, self.vo.uuid);
        failed(completion, cdRom == null ? err("VM " + self.vo.uuid + " has no CD-ROM " + uuid) : null);
        return cdRom;
    }

    /** A running VM gets the command on its host's agent; returns the agent's failure, if any. */
    private static ErrorCode onAgent(VmInstanceBase self, String path, Object... args) {
        // args come as name-value pairs: ("volumeUuid", u, "deviceId", 2) gives {volumeUuid=u,
        // deviceId=2}. An odd count throws ArrayIndexOutOfBoundsException.
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < args.length; i += 2) {
            body.put((String) args[i], args[i + 1]);
        }
        try {
            // A VM that is not Running gets no call and null comes back.
            if (self.vo.state == Running) {
                agent(self, self.vo.hostUuid, path, body);
            }
            return null;
        } catch (IllegalStateException e) {
            return new ErrorCode("VM.AGENT_ERROR", e.getMessage());
        }
    }

    // ---- settings and information ----
    private void handle(APIUpdateTemplatedVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure95(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody94(VmInstanceBase self, APIUpdateTemplatedVmInstanceMsg msg, JoinPoint jp) {
        // A templated VM must be Stopped. It is updated through the same code as a normal VM, with
        // the fields copied into an UpdateVmInstanceMsg.
        templated(self, msg, true, c -> access$45(self, Json.copy(msg, UpdateVmInstanceMsg.class), c));
    }

    private void handle(APIDeleteTemplatedVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure97(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody96(VmInstanceBase self, APIDeleteTemplatedVmInstanceMsg msg, JoinPoint jp) {
        // A templated VM is deleted by destroying it under the Direct policy, which also expunges
        // it.
        templated(self, msg, true, c -> self.destroy(VmInstanceDeletionPolicy.Direct, msg, c));
    }

    private void handle(APIConvertTemplatedVmInstanceToVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure99(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody98(VmInstanceBase self, APIConvertTemplatedVmInstanceToVmInstanceMsg msg, JoinPoint jp) {
        // Each conversion extension runs convertToVm, then the VM's type becomes UserVm.
        templated(self, msg, true, c -> convert(self, c, "UserVm", (ext, wc) -> ext.convertToVm(self.getSelfInventory(), whileStep(wc))));
    }

    private void handle(APIConvertVmInstanceToTemplatedVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure101(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody100(VmInstanceBase self, APIConvertVmInstanceToTemplatedVmInstanceMsg msg, JoinPoint jp) {
        // A FlowChain with one step runs each extension's convertToTemplatedVm, then sets the
        // templated type.
        templated(self, msg, false, c -> new FlowChain().then((trigger, data) -> convert(self, c, TEMPLATED_VM,
                (ext, wc) -> self.lambda$52(msg, trigger, ext, wc))).start());
    }

    private void handle(APIGetVmUptimeMsg msg) {
        around(new VmInstanceBase$AjcClosure103(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody102(VmInstanceBase self, APIGetVmUptimeMsg msg, JoinPoint jp) {
        // Replies with the uptime field of the agent's answer; the VM must be Running.
        ask(self, msg, "/vm/uptime", "uptime");
    }

    private void handle(APITakeVmConsoleScreenshotMsg msg) {
        around(new VmInstanceBase$AjcClosure105(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody104(VmInstanceBase self, APITakeVmConsoleScreenshotMsg msg, JoinPoint jp) {
        // Replies with the png field of the agent's screenshot answer.
        ask(self, msg, "/vm/screenshot", "png");
    }

    private void handle(APIGetVmHostnameMsg msg) {
        around(new VmInstanceBase$AjcClosure113(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody112(VmInstanceBase self, APIGetVmHostnameMsg msg, JoinPoint jp) {
        // Read from the tag outside the queue; null when it isn't set.
        self.bus.reply(msg, new ValueReply(self.getTag("hostname")));
    }

    private void handle(APIGetVmDnsMsg msg) {
        around(new VmInstanceBase$AjcClosure125(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody124(VmInstanceBase self, APIGetVmDnsMsg msg, JoinPoint jp) {
        // The dns tag is a comma list; split turns it back into a list, or null when the tag isn't
        // set.
        self.bus.reply(msg, new ValueReply(split(self.getTag("dns"))));
    }

    private void handle(APISetVmDnsMsg msg) {
        around(new VmInstanceBase$AjcClosure127(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody126(VmInstanceBase self, APISetVmDnsMsg msg, JoinPoint jp) {
        if (!refused(self, msg, IPV4 + "(," + IPV4 + ")*", msg.getDns() == null ? null : String.join(",", msg.getDns()))) {
            act(self, msg, c -> access$29(self, msg, new ReturnValueCompletion<List<String>>(c) {
                public void success(List<String> dns) {
                    c.success();
                }

                public void fail(ErrorCode error) {
                    c.fail(error);
                }
            }));
        }
    }

    private void setVmDns(APISetVmDnsMsg msg, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure129(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void setVmDns_aroundBody128(VmInstanceBase self, APISetVmDnsMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        // Stored as one comma-joined tag; a running VM's agent gets the same string first.
        self.push("dns", String.join(",", msg.getDns()), "/vm/dns");
        completion.success(msg.getDns());
    }

    private void handle(APISetVmBootModeMsg msg) {
        around(new VmInstanceBase$AjcClosure131(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody130(VmInstanceBase self, APISetVmBootModeMsg msg, JoinPoint jp) {
        // The whole value must be Legacy or UEFI. It is stored only, with no agent call.
        if (!refused(self, msg, "Legacy|UEFI", msg.getBootMode())) {
            setting(self, msg, "bootMode", msg.getBootMode(), null);
        }
    }

    private void handle(APIDeleteVmBootModeMsg msg) {
        around(new VmInstanceBase$AjcClosure133(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody132(VmInstanceBase self, APIDeleteVmBootModeMsg msg, JoinPoint jp) {
        // Deletes the bootMode tag with no agent call.
        setting(self, msg, "bootMode", null, null);
    }

    private void setVmHostname(String hostname, Completion completion) {
        around(new VmInstanceBase$AjcClosure135(new Object[]{this, hostname, completion, makeJP(hostname, completion)}));
    }

    static final void setVmHostname_aroundBody134(VmInstanceBase self, String hostname, Completion completion, JoinPoint jp) {
        // Pushed to a running VM's agent, then kept as the hostname tag.
        self.push("hostname", hostname, "/vm/hostname");
        completion.success();
    }

    private void handle(APIDeleteVmHostnameMsg msg) {
        around(new VmInstanceBase$AjcClosure137(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody136(VmInstanceBase self, APIDeleteVmHostnameMsg msg, JoinPoint jp) {
        // Deleting passes null, which removes the tag and sends a null hostname to a running VM's
        // agent.
        act(self, msg, c -> access$35(self, null, c));
    }

    private void handle(APISetVmHostnameMsg msg) {
        around(new VmInstanceBase$AjcClosure139(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody138(VmInstanceBase self, APISetVmHostnameMsg msg, JoinPoint jp) {
        // The lookahead caps the whole name at 1 to 253 characters, and each dot-separated label
        // must match LABEL. Example: web-01.example passes; -web and web_01 are refused.
        if (!refused(self, msg, "(?=.{1,253}$)" + LABEL + "(\\." + LABEL + ")*", msg.getHostname())) {
            act(self, msg, c -> access$35(self, msg.getHostname(), c));
        }
    }

    private void handle(APIGetVmConsoleAddressMsg msg) {
        around(new VmInstanceBase$AjcClosure141(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody140(VmInstanceBase self, APIGetVmConsoleAddressMsg msg, JoinPoint jp) {
        // Replies with the agent's whole answer, minus its success flag.
        ask(self, msg, "/vm/console", null);
    }

    private void handle(APIGetVmBootOrderMsg msg) {
        around(new VmInstanceBase$AjcClosure143(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody142(VmInstanceBase self, APIGetVmBootOrderMsg msg, JoinPoint jp) {
        // The boot order comes back as a list, split from the comma tag.
        self.bus.reply(msg, new ValueReply(split(self.getTag("bootOrder"))));
    }

    private void handle(APIGetVmDeviceAddressMsg msg) {
        around(new VmInstanceBase$AjcClosure145(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody144(VmInstanceBase self, APIGetVmDeviceAddressMsg msg, JoinPoint jp) {
        // Replies with the addresses field of the agent's answer.
        ask(self, msg, "/vm/deviceAddress", "addresses");
    }

    private void handle(APISetVmClockTrackMsg msg) {
        around(new VmInstanceBase$AjcClosure147(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody146(VmInstanceBase self, APISetVmClockTrackMsg msg, JoinPoint jp) {
        // The whole value must be guest or host. access$31's body runs setVmClockTrack.
        if (!refused(self, msg, "guest|host", msg.getClockTrack())) {
            act(self, msg, c -> access$31(self, msg, c));
        }
    }

    private void setVmClockTrack(APISetVmClockTrackMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure149(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void setVmClockTrack_aroundBody148(VmInstanceBase self, APISetVmClockTrackMsg msg, Completion completion, JoinPoint jp) {
        // Pushed to a running VM's agent, then kept as the clockTrack tag.
        self.push("clockTrack", msg.getClockTrack(), "/vm/clockTrack");
        completion.success();
    }

    private void handle(APISetVmBootOrderMsg msg) {
        around(new VmInstanceBase$AjcClosure151(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody150(VmInstanceBase self, APISetVmBootOrderMsg msg, JoinPoint jp) {
        // The devices are joined with commas, and each must be CdRom, HardDisk or Network, as in
        // HardDisk,CdRom. A null list is refused.
        String order = msg.getBootOrder() == null ? null : String.join(",", msg.getBootOrder());
        if (!refused(self, msg, BOOT_DEVICE + "(," + BOOT_DEVICE + ")*", order)) {
            setting(self, msg, "bootOrder", order, null);
        }
    }

    private void handle(APISetVmConsolePasswordMsg msg) {
        around(new VmInstanceBase$AjcClosure157(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody156(VmInstanceBase self, APISetVmConsolePasswordMsg msg, JoinPoint jp) {
        // The console password goes to a running VM's agent as well as into the tag.
        setting(self, msg, "consolePassword", msg.getConsolePassword(), "/vm/consolePassword");
    }

    private void handle(APISetVmSoundTypeMsg msg) {
        around(new VmInstanceBase$AjcClosure159(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody158(VmInstanceBase self, APISetVmSoundTypeMsg msg, JoinPoint jp) {
        // The sound type is stored as a tag only, with no agent call.
        setting(self, msg, "soundType", msg.getSoundType(), null);
    }

    private void handle(APISetVmQxlMemoryMsg msg) {
        around(new VmInstanceBase$AjcClosure161(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody160(VmInstanceBase self, APISetVmQxlMemoryMsg msg, JoinPoint jp) {
        // Stored as one tag of the form ram,vram,vgamem, with no agent call.
        setting(self, msg, "qxlMemory", msg.getRam() + "," + msg.getVram() + "," + msg.getVgamem(), null);
    }

    private void handle(APIGetVmConsolePasswordMsg msg) {
        around(new VmInstanceBase$AjcClosure163(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody162(VmInstanceBase self, APIGetVmConsolePasswordMsg msg, JoinPoint jp) {
        // Answered from the tag, outside the queue.
        self.bus.reply(msg, new ValueReply(self.getTag("consolePassword")));
    }

    private void handle(APIDeleteVmConsolePasswordMsg msg) {
        around(new VmInstanceBase$AjcClosure165(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody164(VmInstanceBase self, APIDeleteVmConsolePasswordMsg msg, JoinPoint jp) {
        queue(self, msg, chain -> {
            new FlowChain().then((trigger, data) -> {
                // The flow's step clears the password on a running VM's agent and drops the tag.
                // chain.next runs right after start, so the queue doesn't wait for the flow to
                // finish.
                self.push("consolePassword", null, "/vm/consolePassword");
                trigger.next();
            }).done(new VmInstanceBase$99(self, msg, null, new APIDeleteVmConsolePasswordEvent(msg.getId()))).start();
            chain.next();
        });
    }

    private void handle(APISetVmSshKeyMsg msg) {
        around(new VmInstanceBase$AjcClosure167(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody166(VmInstanceBase self, APISetVmSshKeyMsg msg, JoinPoint jp) {
        // The SSH key goes to a running VM's agent as well as into the tag.
        setting(self, msg, "sshKey", msg.getSshKey(), "/vm/sshKey");
    }

    private void handle(APIGetVmSshKeyMsg msg) {
        around(new VmInstanceBase$AjcClosure169(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody168(VmInstanceBase self, APIGetVmSshKeyMsg msg, JoinPoint jp) {
        self.bus.reply(msg, new ValueReply(self.getTag("sshKey")));
    }

    private void handle(APIDeleteVmSshKeyMsg msg) {
        around(new VmInstanceBase$AjcClosure171(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody170(VmInstanceBase self, APIDeleteVmSshKeyMsg msg, JoinPoint jp) {
        // Deleting sends null to a running VM's agent and removes the tag.
        setting(self, msg, "sshKey", null, "/vm/sshKey");
    }

    private void handle(APIChangeInstanceOfferingMsg msg) {
        around(new VmInstanceBase$AjcClosure215(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody214(VmInstanceBase self, APIChangeInstanceOfferingMsg msg, JoinPoint jp) {
        // A Running or Stopped VM can change its offering; access$38's body runs changeOffering.
        act(self, msg, c -> access$38(self, msg, c));
    }

    private void changeOffering(APIChangeInstanceOfferingMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure217(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void changeOffering_aroundBody216(VmInstanceBase self, APIChangeInstanceOfferingMsg msg, Completion completion, JoinPoint jp) {
        // A missing offering fails before anything changes. Otherwise the offering uuid is set on
        // the row here and written later by resize, together with the new size.
        InstanceOfferingVO offering = self.dbf.findByUuid(msg.getInstanceOfferingUuid(), InstanceOfferingVO.class);
        if (offering == null) {
            completion.fail(new ErrorCode("VM.OFFERING_NOT_FOUND", "instance offering " + msg.getInstanceOfferingUuid() + " not found"));
            return;
        }
        self.vo.instanceOfferingUuid = offering.uuid;
        self.resize(offering.cpuNum, offering.memorySize, completion);
    }

    private void doVmInstanceUpdate(UpdateVmInstanceMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure219(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void doVmInstanceUpdate_aroundBody218(VmInstanceBase self, UpdateVmInstanceMsg msg, Completion completion, JoinPoint jp) {
        // Null fields keep their current values. resize writes the name, description and platform
        // along with the cpu and memory.
        VmInstanceVO vo = self.vo;
        vo.name = msg.getName() == null ? vo.name : msg.getName();
        vo.description = msg.getDescription() == null ? vo.description : msg.getDescription();
        vo.platform = msg.getPlatform() == null ? vo.platform : msg.getPlatform();
        self.resize(msg.getCpuNum() == null ? vo.cpuNum : msg.getCpuNum(),
                msg.getMemorySize() == null ? vo.memorySize : msg.getMemorySize(), completion);
    }

    private void handle(APIUpdateVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure221(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody220(VmInstanceBase self, APIUpdateVmInstanceMsg msg, JoinPoint jp) {
        // An API update needs a Running or Stopped VM, while an internal UpdateVmInstanceMsg runs
        // in any state.
        act(self, msg, c -> access$45(self, Json.copy(msg, UpdateVmInstanceMsg.class), c));
    }

    private void handle(UpdateVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure223(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody222(VmInstanceBase self, UpdateVmInstanceMsg msg, JoinPoint jp) {
        inQueue(self, msg, c -> access$45(self, msg, c), null);
    }

    private void updateVmPriority(APIUpdateVmPriorityMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure305(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void updateVmPriority_aroundBody304(VmInstanceBase self, APIUpdateVmPriorityMsg msg, Completion completion, JoinPoint jp) {
        // The priority must match a stored VmPriorityConfigVO level, or the request fails with
        // VM.INVALID_ARGUMENT.
        VmPriorityConfigVO level = self.dbf.find("from VmPriorityConfigVO where level = ?1", VmPriorityConfigVO.class, msg.getPriority());
        if (level == null) {
            completion.fail(new ErrorCode("VM.INVALID_ARGUMENT", "no priority level " + msg.getPriority()));
            return;
        }
        // Only a running VM is changed on its host now; the tag records the level in either case.
        if (self.vo.state == Running) {
            self.applyPriority(level);
        }
        self.setTag("priority", level.level);
        completion.success();
    }

    private void handle(APIUpdateVmPriorityMsg msg) {
        around(new VmInstanceBase$AjcClosure307(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody306(VmInstanceBase self, APIUpdateVmPriorityMsg msg, JoinPoint jp) {
        act(self, msg, c -> access$52(self, msg, c));
    }

    private void handle(OverlayMessage msg) {
        around(new VmInstanceBase$AjcClosure333(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody332(VmInstanceBase self, OverlayMessage msg, JoinPoint jp) {
        // The VM's queue stays held until the wrapped message's reply comes back and is relayed,
        // so other tasks of the VM wait until then.
        queue(self, msg, chain -> access$55(self, msg, new NoErrorCompletion(msg) {
            public void done() {
                chain.next();
            }
        }));
    }

    private void doOverlayMessage(OverlayMessage msg, NoErrorCompletion completion) {
        around(new VmInstanceBase$AjcClosure335(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    /** The wrapped message must answer with a reply (a query or an internal message). */
    static final void doOverlayMessage_aroundBody334(VmInstanceBase self, OverlayMessage msg, NoErrorCompletion completion, JoinPoint jp) {
        self.bus.send(msg.getMessage(), reply -> {
            self.bus.reply(msg, reply);
            completion.done();
        });
    }

    static void access$29(VmInstanceBase self, APISetVmDnsMsg msg, ReturnValueCompletion completion) {
        self.around(new VmInstanceBase$AjcClosure361(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$29_aroundBody360(VmInstanceBase self, APISetVmDnsMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        self.setVmDns(msg, completion);
    }

    static void access$31(VmInstanceBase self, APISetVmClockTrackMsg msg, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure363(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$31_aroundBody362(VmInstanceBase self, APISetVmClockTrackMsg msg, Completion completion, JoinPoint jp) {
        self.setVmClockTrack(msg, completion);
    }

    static void access$35(VmInstanceBase self, String hostname, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure367(new Object[]{self, hostname, completion, self.makeJP(hostname, completion)}));
    }

    static final void access$35_aroundBody366(VmInstanceBase self, String hostname, Completion completion, JoinPoint jp) {
        self.setVmHostname(hostname, completion);
    }
    static void access$38(VmInstanceBase self, APIChangeInstanceOfferingMsg msg, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure373(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$38_aroundBody372(VmInstanceBase self, APIChangeInstanceOfferingMsg msg, Completion completion, JoinPoint jp) {
        self.changeOffering(msg, completion);
    }

    static void access$45(VmInstanceBase self, UpdateVmInstanceMsg msg, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure375(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$45_aroundBody374(VmInstanceBase self, UpdateVmInstanceMsg msg, Completion completion, JoinPoint jp) {
        self.doVmInstanceUpdate(msg, completion);
    }

    static void access$52(VmInstanceBase self, APIUpdateVmPriorityMsg msg, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure387(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$52_aroundBody386(VmInstanceBase self, APIUpdateVmPriorityMsg msg, Completion completion, JoinPoint jp) {
        self.updateVmPriority(msg, completion);
    }

    static void access$55(VmInstanceBase self, OverlayMessage msg, NoErrorCompletion completion) {
        self.around(new VmInstanceBase$AjcClosure393(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$55_aroundBody392(VmInstanceBase self, OverlayMessage msg, NoErrorCompletion completion, JoinPoint jp) {
        self.doOverlayMessage(msg, completion);
    }

    private void lambda$52(APIConvertVmInstanceToTemplatedVmInstanceMsg msg, FlowTrigger trigger, ConvertVmInstanceToTemplatedVmExtensionPoint ext, WhileCompletion whileCompletion) {
        around(new VmInstanceBase$AjcClosure401(new Object[]{this, msg, trigger, ext, whileCompletion, makeJP(msg, trigger, ext, whileCompletion)}));
    }

    static final void lambda$52_aroundBody400(VmInstanceBase self, APIConvertVmInstanceToTemplatedVmInstanceMsg msg, FlowTrigger trigger, ConvertVmInstanceToTemplatedVmExtensionPoint ext, WhileCompletion whileCompletion, JoinPoint jp) {
        ext.convertToTemplatedVm(self.getSelfInventory(), whileStep(whileCompletion));
    }

    /**
     * The type of a templated VM. startVm refuses VMs of this type, and templated checks for it.
     */
    static final String TEMPLATED_VM = "TemplatedVm";
    /**
     * One label of a host name: 1 to 63 letters or digits, with hyphens allowed only inside.
     */
    private static final String LABEL = "[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?";
    /**
     * Only the shape of an address: four dot-separated groups of one to three digits each.
     */
    private static final String IPV4 = "(\\d{1,3}\\.){3}\\d{1,3}";
    /**
     * One boot device name; BOOT_DEVICE with comma-separated repeats forms a boot order.
     */
    private static final String BOOT_DEVICE = "(CdRom|HardDisk|Network)";

    /** The value of this VM's setting, kept as the system tag {@code name::value}; null when unset. */
    String getTag(String name) {
        SystemTagVO tag = dbf.find("from SystemTagVO where resourceUuid = ?1 and tag like ?2", SystemTagVO.class, vo.uuid, name + "::%");
        // The value is whatever follows "name::": the tag "hostname::web1" gives web1.
        return tag == null ? null : tag.tag.substring(name.length() + 2);
    }

    /** Sets this VM's setting; null deletes it. */
    void setTag(String name, String value) {
        // All old values are deleted first, so each name has at most one tag afterwards.
        dbf.execute("delete from SystemTagVO where resourceUuid = ?1 and tag like ?2", vo.uuid, name + "::%");
        if (value != null) {
            SystemTagVO tag = new SystemTagVO();
            tag.uuid = UUID.randomUUID().toString().replace("-", "");
            tag.resourceUuid = vo.uuid;
            tag.tag = name + "::" + value;
            dbf.persist(tag);
        }
    }

    /** Keeps a setting (null deletes it); a running VM gets it first through the agent's command path, if any. */
    void push(String name, String value, String path) {
        // When path is null or the VM isn't Running, only the tag changes.
        if (path != null && vo.state == Running) {
            // singletonMap accepts a null value, which Map.of would reject, so a deletion is sent
            // as the name mapped to null. A throwing agent call leaves the tag as it was.
            agent(this, vo.hostUuid, path, Collections.singletonMap(name, value));
        }
        setTag(name, value);
    }

    void applyPriority(VmPriorityConfigVO level) {
        // Sends the level's cpuShares and oomScoreAdj to the VM's host agent; the caller checks
        // first that the VM is Running.
        agent(this, vo.hostUuid, "/vm/priority", Map.of("cpuShares", level.cpuShares, "oomScoreAdj", level.oomScoreAdj));
    }

    /** Gives the VM cpuNum and memorySize and stores it; a running VM takes or gives back the difference on its host first. */
    void resize(int cpuNum, long memorySize, Completion completion) {
        if (vo.state == Running) {
            // Only the difference is taken or given back. Going from 2 cpus and 4 of memory to 4
            // and 8 takes 2 more cpus and 4 more memory; shrinking passes negative amounts.
            long cpu = cpuNum - vo.cpuNum, memory = memorySize - vo.memorySize;
            // The take with true can be refused, and a refusal fails before anything else changes.
            if (!VmResourceAllocator.takeHostCapacity(vo.hostUuid, cpu, memory, true)) {
                completion.fail(new ErrorCode("HOST.NO_CAPACITY", "host " + vo.hostUuid + " has no room for " + cpuNum + " cpu and " + memorySize + " bytes"));
                return;
            }
            try {
                agent(this, vo.hostUuid, "/vm/resize", Map.of("cpuNum", cpuNum, "memorySize", memorySize));
            } catch (RuntimeException e) {
                // A failed resize command gives the difference back and rethrows; under inQueue
                // that becomes SYS.INTERNAL_ERROR.
                VmResourceAllocator.takeHostCapacity(vo.hostUuid, -cpu, -memory, false);
                throw e;
            }
        }
        // A VM that is not Running only records the new size; startVm takes capacity for it when
        // the VM starts.
        vo.cpuNum = cpuNum;
        vo.memorySize = memorySize;
        dbf.update(vo);
        completion.success();
    }

    private static void act(VmInstanceBase self, NeedReplyMessage msg, Consumer<Completion> step) {
        // Settings and updates are accepted only while the VM is Running or Stopped.
        inQueue(self, msg, step, EnumSet.of(Running, Stopped));
    }

    private static void setting(VmInstanceBase self, APIMessage msg, String name, String value, String path) {
        // A null path means the value is only stored and never sent to an agent.
        act(self, msg, c -> {
            self.push(name, value, path);
            c.success();
        });
    }

    /** Refuses msg unless value matches regex; true when refused. */
    private static boolean refused(VmInstanceBase self, APIMessage msg, String regex, String value) {
        // matches needs the whole value to match, and null is always refused.
        if (value != null && value.matches(regex)) {
            return false;
        }
        self.bus.replyErrorByMessageType(msg, new ErrorCode("VM.INVALID_ARGUMENT", "invalid value " + value));
        return true;
    }

    /** Asks the agent of a running VM and replies the named field of the answer, or all of it. */
    private static void ask(VmInstanceBase self, APIMessage msg, String path, String field) {
        // Only a Running VM has an agent to ask.
        if (self.vo.state != Running) {
            self.bus.replyErrorByMessageType(msg, new ErrorCode("VM.INVALID_STATE", "VM " + self.vo.uuid + " is not running"));
            return;
        }
        JsonObject rsp = agent(self, self.vo.hostUuid, path, Map.of());
        // The agent's success flag is dropped before the reply. With a field name only that member
        // is sent, and it is null when the agent left the field out.
        rsp.remove("success");
        self.bus.reply(msg, new ValueReply(field == null ? rsp : rsp.get(field)));
    }

    private static List<String> split(String value) {
        // "a,b" gives [a, b]; a null value gives null instead of an empty list.
        return value == null ? null : List.of(value.split(","));
    }

    /** Runs step in the VM's queue when the VM is Stopped and templated as expected. */
    private static void templated(VmInstanceBase self, APIMessage msg, boolean expected, Consumer<Completion> step) {
        inQueue(self, msg, c -> {
            // The VM must be Stopped, and its type must say templated exactly when expected is
            // true.
            if (TEMPLATED_VM.equals(self.vo.type) == expected) {
                step.accept(c);
            } else {
                c.fail(new ErrorCode("VM.INVALID_STATE", "VM " + self.vo.uuid + (expected ? " is not" : " is") + " a templated VM"));
            }
        }, EnumSet.of(Stopped));
    }

    /** Runs each conversion extension through each, then gives the VM the type; the first failure fails the completion. */
    private static void convert(VmInstanceBase self, Completion completion, String type,
            BiConsumer<ConvertVmInstanceToTemplatedVmExtensionPoint, WhileCompletion> each) {
        // The extensions come from the platform's registry. With none registered, the type changes
        // at once.
        While<ConvertVmInstanceToTemplatedVmExtensionPoint> exts = new While<>(Platform.getExtensions(ConvertVmInstanceToTemplatedVmExtensionPoint.class));
        exts.each(each).run(new NoErrorCompletion(completion) {
            public void done() {
                if (!exts.getErrors().isEmpty()) {
                    completion.fail(exts.getErrors().get(0));
                    return;
                }
                // The type is written only after every extension has succeeded; the first error
                // leaves the type unchanged.
                self.vo.type = type;
                self.dbf.update(self.vo);
                completion.success();
            }
        });
    }

    /** The completion of one item of a While: success ends the item, a failure ends the loop with the error. */
    private static Completion whileStep(WhileCompletion whileCompletion) {
        return new Completion(whileCompletion) {
            public void success() {
                whileCompletion.done();
            }

            public void fail(ErrorCode error) {
                whileCompletion.addError(error);
                whileCompletion.allDone();
            }
        };
    }
}
