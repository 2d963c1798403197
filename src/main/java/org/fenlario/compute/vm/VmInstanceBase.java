package org.fenlario.compute.vm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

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
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.configuration.InstanceOfferingVO;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.image.ImageConstant;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.message.OverlayMessage;
import org.fenlario.header.message.ValueReply;
import org.fenlario.header.network.l3.AllocateIpMsg;
import org.fenlario.header.network.l3.L3NetworkInventory;
import org.fenlario.header.tag.SystemTagVO;
import org.fenlario.header.vm.*;
import org.fenlario.header.vm.VmInstanceDeletionPolicyManager.VmInstanceDeletionPolicy;
import org.fenlario.header.vm.cdrom.APICreateVmCdRomMsg;
import org.fenlario.header.vm.cdrom.APIDeleteVmCdRomMsg;
import org.fenlario.header.vm.cdrom.APISetVmInstanceDefaultCdRomMsg;
import org.fenlario.header.vm.cdrom.APIUpdateVmCdRomMsg;
import org.fenlario.header.vm.cdrom.DeleteVmCdRomMsg;
import org.fenlario.header.volume.VolumeVO;

/**
 * One VM, made per message from its VmInstanceVO; each operation runs in the VM's queue.
 */
public class VmInstanceBase {
    protected VmInstanceVO vo;
    final CloudBus bus = Platform.getComponent(CloudBus.class);
    final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
    final ThreadFacade thdf = Platform.getComponent(ThreadFacade.class);
    final String syncThreadName;

    public VmInstanceBase(VmInstanceVO vo) {
        this.vo = vo;
        this.syncThreadName = "Vm-" + vo.uuid;
    }

    void refreshVO() {
        vo = dbf.reload(vo);
    }

    VmInstanceInventory getSelfInventory() {
        return VmInstanceInventory.valueOf(vo);
    }

    public void handleMessage(Message msg) {
        bus.dispatch(this, msg);
    }

    private JoinPoint makeJP(Object... args) {
        return Factory.makeJP(null, this, this, args);
    }

    private Object around(AroundClosure closure) {
        return AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, closure);
    }

    // ---- 4 C VM lifecycle (issue 4) ----
    private void destroy(VmInstanceDeletionPolicy vmInstanceDeletionPolicy, Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure3(new Object[]{this, vmInstanceDeletionPolicy, msg, completion, makeJP(vmInstanceDeletionPolicy, msg, completion)}));
    }

    static final void destroy_aroundBody2(VmInstanceBase self, VmInstanceDeletionPolicy vmInstanceDeletionPolicy, Message msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(KvmReportVmShutdownEventMsg msg) {
        around(new VmInstanceBase$AjcClosure5(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody4(VmInstanceBase self, KvmReportVmShutdownEventMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(ExecuteCrashStrategyMsg msg) {
        around(new VmInstanceBase$AjcClosure7(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody6(VmInstanceBase self, ExecuteCrashStrategyMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void executeCrashStrategy(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure9(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void executeCrashStrategy_aroundBody8(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(RestoreVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure11(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody10(VmInstanceBase self, RestoreVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIGetVmStartingCandidateClustersHostsMsg msg) {
        around(new VmInstanceBase$AjcClosure17(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody16(VmInstanceBase self, APIGetVmStartingCandidateClustersHostsMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(GetVmStartingCandidateClustersHostsMsg msg) {
        around(new VmInstanceBase$AjcClosure19(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody18(VmInstanceBase self, GetVmStartingCandidateClustersHostsMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void getStartingCandidateHosts(NeedReplyMessage msg, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure21(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void getStartingCandidateHosts_aroundBody20(VmInstanceBase self, NeedReplyMessage msg, ReturnValueCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(HaStartVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure23(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody22(VmInstanceBase self, HaStartVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(ExpungeVmMsg msg) {
        around(new VmInstanceBase$AjcClosure27(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody26(VmInstanceBase self, ExpungeVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void expunge(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure29(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void expunge_aroundBody28(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void finishExpungeAfterVmResourceCascade(VmInstanceInventory vmInstance, String uuid, Completion completion) {
        around(new VmInstanceBase$AjcClosure31(new Object[]{this, vmInstance, uuid, completion, makeJP(vmInstance, uuid, completion)}));
    }

    static final void finishExpungeAfterVmResourceCascade_aroundBody30(VmInstanceBase self, VmInstanceInventory vmInstance, String uuid, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(VmCheckOwnStateMsg msg) {
        around(new VmInstanceBase$AjcClosure33(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody32(VmInstanceBase self, VmCheckOwnStateMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(VmStateChangedOnHostMsg msg) {
        around(new VmInstanceBase$AjcClosure35(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody34(VmInstanceBase self, VmStateChangedOnHostMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void vmStateChangeOnHost(VmStateChangedOnHostMsg msg, NoErrorCompletion completion) {
        around(new VmInstanceBase$AjcClosure37(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void vmStateChangeOnHost_aroundBody36(VmInstanceBase self, VmStateChangedOnHostMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(LockVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure47(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody46(VmInstanceBase self, LockVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(ChangeVmMetaDataMsg msg) {
        around(new VmInstanceBase$AjcClosure49(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody48(VmInstanceBase self, ChangeVmMetaDataMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void doDestroy(VmInstanceDeletionPolicy vmInstanceDeletionPolicy, Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure69(new Object[]{this, vmInstanceDeletionPolicy, msg, completion, makeJP(vmInstanceDeletionPolicy, msg, completion)}));
    }

    static final void doDestroy_aroundBody68(VmInstanceBase self, VmInstanceDeletionPolicy vmInstanceDeletionPolicy, Message msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(VmInstanceDeletionMsg msg) {
        around(new VmInstanceBase$AjcClosure71(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody70(VmInstanceBase self, VmInstanceDeletionMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void destroyHook(VmInstanceDeletionPolicy vmInstanceDeletionPolicy, Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure73(new Object[]{this, vmInstanceDeletionPolicy, msg, completion, makeJP(vmInstanceDeletionPolicy, msg, completion)}));
    }

    static final void destroyHook_aroundBody72(VmInstanceBase self, VmInstanceDeletionPolicy vmInstanceDeletionPolicy, Message msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(RebootVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure75(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody74(VmInstanceBase self, RebootVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(StopVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure77(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody76(VmInstanceBase self, StopVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(StartVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure79(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody78(VmInstanceBase self, StartVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(RecoverVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure85(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody84(VmInstanceBase self, RecoverVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(DestroyVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure87(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody86(VmInstanceBase self, DestroyVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(ChangeVmStateMsg msg) {
        around(new VmInstanceBase$AjcClosure89(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody88(VmInstanceBase self, ChangeVmStateMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(InstantiateNewCreatedVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure91(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody90(VmInstanceBase self, InstantiateNewCreatedVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(GetVmCapabilitiesMsg msg) {
        around(new VmInstanceBase$AjcClosure109(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody108(VmInstanceBase self, GetVmCapabilitiesMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIGetVmCapabilitiesMsg msg) {
        around(new VmInstanceBase$AjcClosure111(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody110(VmInstanceBase self, APIGetVmCapabilitiesMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void recoverVm(Completion completion) {
        around(new VmInstanceBase$AjcClosure173(new Object[]{this, completion, makeJP(completion)}));
    }

    static final void recoverVm_aroundBody172(VmInstanceBase self, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIRecoverVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure175(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody174(VmInstanceBase self, APIRecoverVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIExpungeVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure177(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody176(VmInstanceBase self, APIExpungeVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void provisionAfterStartVm(VmInstanceSpec vmInstanceSpec, NoErrorCompletion completion) {
        around(new VmInstanceBase$AjcClosure261(new Object[]{this, vmInstanceSpec, completion, makeJP(vmInstanceSpec, completion)}));
    }

    static final void provisionAfterStartVm_aroundBody260(VmInstanceBase self, VmInstanceSpec vmInstanceSpec, NoErrorCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void startVm(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure263(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void startVm_aroundBody262(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void instantiateVmFromNewCreate(InstantiateVmFromNewCreatedStruct instantiateVmFromNewCreatedStruct, Completion completion) {
        around(new VmInstanceBase$AjcClosure265(new Object[]{this, instantiateVmFromNewCreatedStruct, completion, makeJP(instantiateVmFromNewCreatedStruct, completion)}));
    }

    static final void instantiateVmFromNewCreate_aroundBody264(VmInstanceBase self, InstantiateVmFromNewCreatedStruct instantiateVmFromNewCreatedStruct, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIStartVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure267(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody266(VmInstanceBase self, APIStartVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIDestroyVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure269(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody268(VmInstanceBase self, APIDestroyVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void destroyVm(APIDestroyVmInstanceMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure271(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void destroyVm_aroundBody270(VmInstanceBase self, APIDestroyVmInstanceMsg msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void provisionAfterRebootVm(VmInstanceSpec vmInstanceSpec, NoErrorCompletion completion) {
        around(new VmInstanceBase$AjcClosure273(new Object[]{this, vmInstanceSpec, completion, makeJP(vmInstanceSpec, completion)}));
    }

    static final void provisionAfterRebootVm_aroundBody272(VmInstanceBase self, VmInstanceSpec vmInstanceSpec, NoErrorCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void rebootVm(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure275(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void rebootVm_aroundBody274(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIRebootVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure277(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody276(VmInstanceBase self, APIRebootVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void stopVm(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure279(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void stopVm_aroundBody278(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIStopVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure281(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody280(VmInstanceBase self, APIStopVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void pauseVm(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure283(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void pauseVm_aroundBody282(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIPauseVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure285(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody284(VmInstanceBase self, APIPauseVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void resumeVm(Message msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure287(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void resumeVm_aroundBody286(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIResumeVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure289(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody288(VmInstanceBase self, APIResumeVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    static void access$5(VmInstanceBase self, NeedReplyMessage msg, ReturnValueCompletion completion) {
        self.around(new VmInstanceBase$AjcClosure339(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$5_aroundBody338(VmInstanceBase self, NeedReplyMessage msg, ReturnValueCompletion completion, JoinPoint jp) {
        self.getStartingCandidateHosts(msg, completion);
    }

    static void access$6(VmInstanceBase self, Message msg, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure341(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$6_aroundBody340(VmInstanceBase self, Message msg, Completion completion, JoinPoint jp) {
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

    private void lambda$39(List list, List list2, AllocateIpMsg msg, WhileCompletion whileCompletion) {
        around(new VmInstanceBase$AjcClosure395(new Object[]{this, list, list2, msg, whileCompletion, makeJP(list, list2, msg, whileCompletion)}));
    }

    static final void lambda$39_aroundBody394(VmInstanceBase self, List list, List list2, AllocateIpMsg msg, WhileCompletion whileCompletion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    // ---- 5 M migration (issue 5) ----
    private void handle(MigrateVmInnerMsg msg) {
        around(new VmInstanceBase$AjcClosure15(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody14(VmInstanceBase self, MigrateVmInnerMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void getVmMigrationTargetHost(Message msg, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure51(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void getVmMigrationTargetHost_aroundBody50(VmInstanceBase self, Message msg, ReturnValueCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(GetVmMigrationTargetHostMsg msg) {
        around(new VmInstanceBase$AjcClosure53(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody52(VmInstanceBase self, GetVmMigrationTargetHostMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(MigrateVmMsg msg) {
        around(new VmInstanceBase$AjcClosure59(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody58(VmInstanceBase self, MigrateVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIGetVmMigrationCandidateHostsMsg msg) {
        around(new VmInstanceBase$AjcClosure229(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody228(VmInstanceBase self, APIGetVmMigrationCandidateHostsMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void migrateVm(MigrateVmMessage msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure253(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void migrateVm_aroundBody252(VmInstanceBase self, MigrateVmMessage msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void doMigrateVm(MigrateVmMessage msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure255(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void doMigrateVm_aroundBody254(VmInstanceBase self, MigrateVmMessage msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(CancelMigrateVmMsg msg) {
        around(new VmInstanceBase$AjcClosure257(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody256(VmInstanceBase self, CancelMigrateVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIMigrateVmMsg msg) {
        around(new VmInstanceBase$AjcClosure259(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody258(VmInstanceBase self, APIMigrateVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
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

    // ---- 6 N NICs and networks (issue 6) ----
    private void changeVmIp(String uuid, Map data, Completion completion) {
        around(new VmInstanceBase$AjcClosure25(new Object[]{this, uuid, data, completion, makeJP(uuid, data, completion)}));
    }

    static final void changeVmIp_aroundBody24(VmInstanceBase self, String uuid, Map data, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void detachNicInQueueForNoApi(DetachNicFromVmMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure39(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void detachNicInQueueForNoApi_aroundBody38(VmInstanceBase self, DetachNicFromVmMsg msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(DetachNicFromVmMsg msg) {
        around(new VmInstanceBase$AjcClosure41(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody40(VmInstanceBase self, DetachNicFromVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(AddL3NetworkToVmNicMsg msg) {
        around(new VmInstanceBase$AjcClosure43(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody42(VmInstanceBase self, AddL3NetworkToVmNicMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(DeleteL3NetworkFromVmNicMsg msg) {
        around(new VmInstanceBase$AjcClosure45(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody44(VmInstanceBase self, DeleteL3NetworkFromVmNicMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void attachNic(Message msg, List list, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure61(new Object[]{this, msg, list, completion, makeJP(msg, list, completion)}));
    }

    static final void attachNic_aroundBody60(VmInstanceBase self, Message msg, List list, ReturnValueCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void attachNic(APIAttachVmNicToVmMsg msg, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure63(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void attachNic_aroundBody62(VmInstanceBase self, APIAttachVmNicToVmMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void attachNicInQueue(VmInstanceMessage msg, String uuid, boolean flag, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure65(new Object[]{this, msg, uuid, flag, completion, makeJP(msg, uuid, flag, completion)}));
    }

    static final void attachNicInQueue_aroundBody64(VmInstanceBase self, VmInstanceMessage msg, String uuid, boolean flag, ReturnValueCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(VmAttachNicMsg msg) {
        around(new VmInstanceBase$AjcClosure67(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody66(VmInstanceBase self, VmAttachNicMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(AttachNicToVmMsg msg) {
        around(new VmInstanceBase$AjcClosure83(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody82(VmInstanceBase self, AttachNicToVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIDeleteVmStaticIpMsg msg) {
        around(new VmInstanceBase$AjcClosure115(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody114(VmInstanceBase self, APIDeleteVmStaticIpMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APISetVmStaticIpMsg msg) {
        around(new VmInstanceBase$AjcClosure117(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody116(VmInstanceBase self, APISetVmStaticIpMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(SetVmStaticIpMsg msg) {
        around(new VmInstanceBase$AjcClosure119(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody118(VmInstanceBase self, SetVmStaticIpMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void setNoIpAllocationStaticIp(SetVmStaticIpMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure121(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void setNoIpAllocationStaticIp_aroundBody120(VmInstanceBase self, SetVmStaticIpMsg msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void setIpAllocationStaticIp(SetVmStaticIpMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure123(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void setIpAllocationStaticIp_aroundBody122(VmInstanceBase self, SetVmStaticIpMsg msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private List getAttachableL3Network(String uuid) {
        return (List) around(new VmInstanceBase$AjcClosure185(new Object[]{this, uuid}));
    }

    static final List getAttachableL3Network_aroundBody184(VmInstanceBase self, String uuid) {
        throw new UnsupportedOperationException();
    }

    private List getAttachableL3NetworkWhenClusterUuidSetNull(List list) {
        return (List) around(new VmInstanceBase$AjcClosure187(new Object[]{this, list}));
    }

    static final List getAttachableL3NetworkWhenClusterUuidSetNull_aroundBody186(VmInstanceBase self, List list) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIGetVmAttachableL3NetworkMsg msg) {
        around(new VmInstanceBase$AjcClosure189(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody188(VmInstanceBase self, APIGetVmAttachableL3NetworkMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIGetCandidateL3NetworksForChangeVmNicNetworkMsg msg) {
        around(new VmInstanceBase$AjcClosure191(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody190(VmInstanceBase self, APIGetCandidateL3NetworksForChangeVmNicNetworkMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void doDetachNic(VmNicInventory vmNic, boolean flag, boolean flag2, Completion completion) {
        around(new VmInstanceBase$AjcClosure201(new Object[]{this, vmNic, flag, flag2, completion, makeJP(vmNic, flag, flag2, completion)}));
    }

    static final void doDetachNic_aroundBody200(VmInstanceBase self, VmNicInventory vmNic, boolean flag, boolean flag2, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void doDetachNic(VmNicInventory vmNic, boolean flag, boolean flag2, boolean flag3, boolean flag4, Completion completion) {
        around(new VmInstanceBase$AjcClosure203(new Object[]{this, vmNic, flag, flag2, flag3, flag4, completion, makeJP(vmNic, flag, flag2, flag3, flag4, completion)}));
    }

    static final void doDetachNic_aroundBody202(VmInstanceBase self, VmNicInventory vmNic, boolean flag, boolean flag2, boolean flag3, boolean flag4, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void detachNicInQueue(NeedReplyMessage msg, String uuid, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure205(new Object[]{this, msg, uuid, completion, makeJP(msg, uuid, completion)}));
    }

    static final void detachNicInQueue_aroundBody204(VmInstanceBase self, NeedReplyMessage msg, String uuid, ReturnValueCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIChangeVmNicStateMsg msg) {
        around(new VmInstanceBase$AjcClosure207(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody206(VmInstanceBase self, APIChangeVmNicStateMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIDetachL3NetworkFromVmMsg msg) {
        around(new VmInstanceBase$AjcClosure209(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody208(VmInstanceBase self, APIDetachL3NetworkFromVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void beforeDetachNic(VmNicInventory vmNic, Completion completion) {
        around(new VmInstanceBase$AjcClosure211(new Object[]{this, vmNic, completion, makeJP(vmNic, completion)}));
    }

    static final void beforeDetachNic_aroundBody210(VmInstanceBase self, VmNicInventory vmNic, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void detachNic(String uuid, boolean flag, boolean flag2, boolean flag3, boolean flag4, Completion completion) {
        around(new VmInstanceBase$AjcClosure213(new Object[]{this, uuid, flag, flag2, flag3, flag4, completion, makeJP(uuid, flag, flag2, flag3, flag4, completion)}));
    }

    static final void detachNic_aroundBody212(VmInstanceBase self, String uuid, boolean flag, boolean flag2, boolean flag3, boolean flag4, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIAttachL3NetworkToVmMsg msg) {
        around(new VmInstanceBase$AjcClosure231(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody230(VmInstanceBase self, APIAttachL3NetworkToVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIAttachVmNicToVmMsg msg) {
        around(new VmInstanceBase$AjcClosure233(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody232(VmInstanceBase self, APIAttachVmNicToVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void afterAttachNic(VmNicInventory vmNic, boolean flag, Completion completion) {
        around(new VmInstanceBase$AjcClosure235(new Object[]{this, vmNic, flag, completion, makeJP(vmNic, flag, completion)}));
    }

    static final void afterAttachNic_aroundBody234(VmInstanceBase self, VmNicInventory vmNic, boolean flag, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void afterAttachNic(VmNicInventory vmNic, Completion completion) {
        around(new VmInstanceBase$AjcClosure237(new Object[]{this, vmNic, completion, makeJP(vmNic, completion)}));
    }

    static final void afterAttachNic_aroundBody236(VmInstanceBase self, VmNicInventory vmNic, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void afterDetachNic(VmNicInventory vmNic, boolean flag, Completion completion) {
        around(new VmInstanceBase$AjcClosure239(new Object[]{this, vmNic, flag, completion, makeJP(vmNic, flag, completion)}));
    }

    static final void afterDetachNic_aroundBody238(VmInstanceBase self, VmNicInventory vmNic, boolean flag, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(ChangeVmNicNetworkMsg msg) {
        around(new VmInstanceBase$AjcClosure241(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody240(VmInstanceBase self, ChangeVmNicNetworkMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIChangeVmNicNetworkMsg msg) {
        around(new VmInstanceBase$AjcClosure243(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody242(VmInstanceBase self, APIChangeVmNicNetworkMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void changeVmNicNetwork(ChangeVmNicNetworkMsg msg, VmNicInventory vmNic, L3NetworkInventory l3Network, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure245(new Object[]{this, msg, vmNic, l3Network, completion, makeJP(msg, vmNic, l3Network, completion)}));
    }

    static final void changeVmNicNetwork_aroundBody244(VmInstanceBase self, ChangeVmNicNetworkMsg msg, VmNicInventory vmNic, L3NetworkInventory l3Network, ReturnValueCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void allocateIp(L3NetworkInventory l3Network, VmNicInventory vmNic, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure247(new Object[]{this, l3Network, vmNic, completion, makeJP(l3Network, vmNic, completion)}));
    }

    static final void allocateIp_aroundBody246(VmInstanceBase self, L3NetworkInventory l3Network, VmNicInventory vmNic, ReturnValueCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIUpdateVmNicDriverMsg msg) {
        around(new VmInstanceBase$AjcClosure311(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody310(VmInstanceBase self, APIUpdateVmNicDriverMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    static void access$8(VmInstanceBase self, VmNicInventory vmNic, boolean flag, boolean flag2, boolean flag3, boolean flag4, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure345(new Object[]{self, vmNic, flag, flag2, flag3, flag4, completion, self.makeJP(vmNic, flag, flag2, flag3, flag4, completion)}));
    }

    static final void access$8_aroundBody344(VmInstanceBase self, VmNicInventory vmNic, boolean flag, boolean flag2, boolean flag3, boolean flag4, Completion completion, JoinPoint jp) {
        self.doDetachNic(vmNic, flag, flag2, flag3, flag4, completion);
    }

    static void access$15(VmInstanceBase self, Message msg, List list, ReturnValueCompletion completion) {
        self.around(new VmInstanceBase$AjcClosure351(new Object[]{self, msg, list, completion, self.makeJP(msg, list, completion)}));
    }

    static final void access$15_aroundBody350(VmInstanceBase self, Message msg, List list, ReturnValueCompletion completion, JoinPoint jp) {
        self.attachNic(msg, list, completion);
    }

    static void access$16(VmInstanceBase self, VmNicInventory vmNic, boolean flag, boolean flag2, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure353(new Object[]{self, vmNic, flag, flag2, completion, self.makeJP(vmNic, flag, flag2, completion)}));
    }

    static final void access$16_aroundBody352(VmInstanceBase self, VmNicInventory vmNic, boolean flag, boolean flag2, Completion completion, JoinPoint jp) {
        self.doDetachNic(vmNic, flag, flag2, completion);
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

    static void access$37(VmInstanceBase self, String uuid, boolean flag, boolean flag2, boolean flag3, boolean flag4, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure371(new Object[]{self, uuid, flag, flag2, flag3, flag4, completion, self.makeJP(uuid, flag, flag2, flag3, flag4, completion)}));
    }

    static final void access$37_aroundBody370(VmInstanceBase self, String uuid, boolean flag, boolean flag2, boolean flag3, boolean flag4, Completion completion, JoinPoint jp) {
        self.detachNic(uuid, flag, flag2, flag3, flag4, completion);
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

    // ---- 7 V volumes, ISOs, CD-ROMs, images (issue 7) ----
    private void handle(CreateVmCdRomMsg msg) {
        around(new VmInstanceBase$AjcClosure13(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody12(VmInstanceBase self, CreateVmCdRomMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(AttachDataVolumeToVmMsg msg) {
        around(new VmInstanceBase$AjcClosure55(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody54(VmInstanceBase self, AttachDataVolumeToVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(DetachDataVolumeFromVmMsg msg) {
        around(new VmInstanceBase$AjcClosure57(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody56(VmInstanceBase self, DetachDataVolumeFromVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(CreateTemplateFromRootVolumeVmMsg msg) {
        around(new VmInstanceBase$AjcClosure81(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody80(VmInstanceBase self, CreateTemplateFromRootVolumeVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private List getImageCandidatesForVm(ImageConstant.ImageMediaType mediaType) {
        return (List) around(new VmInstanceBase$AjcClosure93(new Object[]{this, mediaType}));
    }

    static final List getImageCandidatesForVm_aroundBody92(VmInstanceBase self, ImageConstant.ImageMediaType mediaType) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIGetCandidateIsoForAttachingVmMsg msg) {
        around(new VmInstanceBase$AjcClosure107(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody106(VmInstanceBase self, APIGetCandidateIsoForAttachingVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APISetVmBootVolumeMsg msg) {
        around(new VmInstanceBase$AjcClosure153(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody152(VmInstanceBase self, APISetVmBootVolumeMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void setBootVolume(APISetVmBootVolumeMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure155(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void setBootVolume_aroundBody154(VmInstanceBase self, APISetVmBootVolumeMsg msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(DetachIsoFromVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure179(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody178(VmInstanceBase self, DetachIsoFromVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIDetachIsoFromVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure181(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody180(VmInstanceBase self, APIDetachIsoFromVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void detachIso(String uuid, Completion completion) {
        around(new VmInstanceBase$AjcClosure183(new Object[]{this, uuid, completion, makeJP(uuid, completion)}));
    }

    static final void detachIso_aroundBody182(VmInstanceBase self, String uuid, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(AttachIsoToVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure193(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody192(VmInstanceBase self, AttachIsoToVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIAttachIsoToVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure195(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody194(VmInstanceBase self, APIAttachIsoToVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void attachIso(String uuid, String uuid2, Completion completion) {
        around(new VmInstanceBase$AjcClosure197(new Object[]{this, uuid, uuid2, completion, makeJP(uuid, uuid2, completion)}));
    }

    static final void attachIso_aroundBody196(VmInstanceBase self, String uuid, String uuid2, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void checkIfIsoAttachable(String uuid) {
        around(new VmInstanceBase$AjcClosure199(new Object[]{this, uuid}));
    }

    static final void checkIfIsoAttachable_aroundBody198(VmInstanceBase self, String uuid) {
        throw new UnsupportedOperationException();
    }

    private List getAttachableVolume(String uuid) {
        return (List) around(new VmInstanceBase$AjcClosure225(new Object[]{this, uuid}));
    }

    static final List getAttachableVolume_aroundBody224(VmInstanceBase self, String uuid) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIGetVmAttachableDataVolumeMsg msg) {
        around(new VmInstanceBase$AjcClosure227(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody226(VmInstanceBase self, APIGetVmAttachableDataVolumeMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void detachVolume(DetachDataVolumeFromVmMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure249(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void detachVolume_aroundBody248(VmInstanceBase self, DetachDataVolumeFromVmMsg msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void attachDataVolume(AttachDataVolumeToVmMsg msg, NoErrorCompletion completion) {
        around(new VmInstanceBase$AjcClosure251(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void attachDataVolume_aroundBody250(VmInstanceBase self, AttachDataVolumeToVmMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIReimageVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure291(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody290(VmInstanceBase self, APIReimageVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIDeleteVmCdRomMsg msg) {
        around(new VmInstanceBase$AjcClosure293(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody292(VmInstanceBase self, APIDeleteVmCdRomMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(DeleteVmCdRomMsg msg) {
        around(new VmInstanceBase$AjcClosure295(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody294(VmInstanceBase self, DeleteVmCdRomMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void deleteVmCdRom(String uuid, Completion completion) {
        around(new VmInstanceBase$AjcClosure297(new Object[]{this, uuid, completion, makeJP(uuid, completion)}));
    }

    static final void deleteVmCdRom_aroundBody296(VmInstanceBase self, String uuid, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void doCreateVmCdRom(CreateVmCdRomMsg msg, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure299(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void doCreateVmCdRom_aroundBody298(VmInstanceBase self, CreateVmCdRomMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIFstrimVmMsg msg) {
        around(new VmInstanceBase$AjcClosure301(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody300(VmInstanceBase self, APIFstrimVmMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APICreateVmCdRomMsg msg) {
        around(new VmInstanceBase$AjcClosure303(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody302(VmInstanceBase self, APICreateVmCdRomMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIUpdateVmCdRomMsg msg) {
        around(new VmInstanceBase$AjcClosure309(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody308(VmInstanceBase self, APIUpdateVmCdRomMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APISetVmInstanceDefaultCdRomMsg msg) {
        around(new VmInstanceBase$AjcClosure313(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody312(VmInstanceBase self, APISetVmInstanceDefaultCdRomMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void setVmInstanceDefaultCdRom(String uuid, Completion completion) {
        around(new VmInstanceBase$AjcClosure315(new Object[]{this, uuid, completion, makeJP(uuid, completion)}));
    }

    static final void setVmInstanceDefaultCdRom_aroundBody314(VmInstanceBase self, String uuid, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void reimageVmInstance(APIReimageVmInstanceMsg msg, NoErrorCompletion completion) {
        around(new VmInstanceBase$AjcClosure317(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void reimageVmInstance_aroundBody316(VmInstanceBase self, APIReimageVmInstanceMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(ReimageVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure319(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody318(VmInstanceBase self, ReimageVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIFlattenVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure321(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody320(VmInstanceBase self, APIFlattenVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(FlattenVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure323(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody322(VmInstanceBase self, FlattenVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(CancelFlattenVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure325(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody324(VmInstanceBase self, CancelFlattenVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void flattenVm(FlattenVmInstanceMsg msg, ReturnValueCompletion completion) {
        around(new VmInstanceBase$AjcClosure327(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void flattenVm_aroundBody326(VmInstanceBase self, FlattenVmInstanceMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void cancelFlattenOnline(String uuid, Completion completion) {
        around(new VmInstanceBase$AjcClosure329(new Object[]{this, uuid, completion, makeJP(uuid, completion)}));
    }

    static final void cancelFlattenOnline_aroundBody328(VmInstanceBase self, String uuid, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void cancelFlattenOffline(String uuid, Completion completion) {
        around(new VmInstanceBase$AjcClosure331(new Object[]{this, uuid, completion, makeJP(uuid, completion)}));
    }

    static final void cancelFlattenOffline_aroundBody330(VmInstanceBase self, String uuid, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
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

    static void access$36(VmInstanceBase self, String uuid, String uuid2, Completion completion) {
        self.around(new VmInstanceBase$AjcClosure369(new Object[]{self, uuid, uuid2, completion, self.makeJP(uuid, uuid2, completion)}));
    }

    static final void access$36_aroundBody368(VmInstanceBase self, String uuid, String uuid2, Completion completion, JoinPoint jp) {
        self.attachIso(uuid, uuid2, completion);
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

    private void lambda$48(List list, FlattenVmInstanceMsg msg, VolumeVO volumeVO, WhileCompletion whileCompletion) {
        around(new VmInstanceBase$AjcClosure397(new Object[]{this, list, msg, volumeVO, whileCompletion, makeJP(list, msg, volumeVO, whileCompletion)}));
    }

    static final void lambda$48_aroundBody396(VmInstanceBase self, List list, FlattenVmInstanceMsg msg, VolumeVO volumeVO, WhileCompletion whileCompletion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void lambda$49(String uuid, String uuid2, WhileCompletion whileCompletion) {
        around(new VmInstanceBase$AjcClosure399(new Object[]{this, uuid, uuid2, whileCompletion, makeJP(uuid, uuid2, whileCompletion)}));
    }

    static final void lambda$49_aroundBody398(VmInstanceBase self, String uuid, String uuid2, WhileCompletion whileCompletion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    // ---- 8 S settings and information (issue 8) ----
    private void handle(APIUpdateTemplatedVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure95(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody94(VmInstanceBase self, APIUpdateTemplatedVmInstanceMsg msg, JoinPoint jp) {
        act(self, msg, c -> {
            if (templated(self, c, true)) {
                access$45(self, Json.copy(msg, UpdateVmInstanceMsg.class), c);
            }
        });
    }

    private void handle(APIDeleteTemplatedVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure97(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody96(VmInstanceBase self, APIDeleteTemplatedVmInstanceMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIConvertTemplatedVmInstanceToVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure99(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody98(VmInstanceBase self, APIConvertTemplatedVmInstanceToVmInstanceMsg msg, JoinPoint jp) {
        act(self, msg, c -> {
            if (templated(self, c, true)) {
                convert(self, c, USER_VM, (ext, wc) -> ext.convertToVm(self.getSelfInventory(), whileStep(wc)));
            }
        });
    }

    private void handle(APIConvertVmInstanceToTemplatedVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure101(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody100(VmInstanceBase self, APIConvertVmInstanceToTemplatedVmInstanceMsg msg, JoinPoint jp) {
        act(self, msg, c -> {
            if (templated(self, c, false)) {
                new FlowChain().then((trigger, data) -> convert(self, c, TEMPLATED_VM,
                        (ext, wc) -> self.lambda$52(msg, trigger, ext, wc))).start();
            }
        });
    }

    private void handle(APIGetVmUptimeMsg msg) {
        around(new VmInstanceBase$AjcClosure103(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody102(VmInstanceBase self, APIGetVmUptimeMsg msg, JoinPoint jp) {
        ask(self, msg, "/vm/uptime", "uptime");
    }

    private void handle(APITakeVmConsoleScreenshotMsg msg) {
        around(new VmInstanceBase$AjcClosure105(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody104(VmInstanceBase self, APITakeVmConsoleScreenshotMsg msg, JoinPoint jp) {
        ask(self, msg, "/vm/screenshot", "png");
    }

    private void handle(APIGetVmHostnameMsg msg) {
        around(new VmInstanceBase$AjcClosure113(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody112(VmInstanceBase self, APIGetVmHostnameMsg msg, JoinPoint jp) {
        self.bus.reply(msg, new ValueReply(self.tag("hostname")));
    }

    private void handle(APIGetVmDnsMsg msg) {
        around(new VmInstanceBase$AjcClosure125(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody124(VmInstanceBase self, APIGetVmDnsMsg msg, JoinPoint jp) {
        self.bus.reply(msg, new ValueReply(split(self.tag("dns"))));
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
        self.push("dns", String.join(",", msg.getDns()), "/vm/dns");
        completion.success(msg.getDns());
    }

    private void handle(APISetVmBootModeMsg msg) {
        around(new VmInstanceBase$AjcClosure131(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody130(VmInstanceBase self, APISetVmBootModeMsg msg, JoinPoint jp) {
        if (!refused(self, msg, "Legacy|UEFI", msg.getBootMode())) {
            setting(self, msg, "bootMode", msg.getBootMode(), null);
        }
    }

    private void handle(APIDeleteVmBootModeMsg msg) {
        around(new VmInstanceBase$AjcClosure133(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody132(VmInstanceBase self, APIDeleteVmBootModeMsg msg, JoinPoint jp) {
        setting(self, msg, "bootMode", null, null);
    }

    private void setVmHostname(String hostname, Completion completion) {
        around(new VmInstanceBase$AjcClosure135(new Object[]{this, hostname, completion, makeJP(hostname, completion)}));
    }

    static final void setVmHostname_aroundBody134(VmInstanceBase self, String hostname, Completion completion, JoinPoint jp) {
        self.push("hostname", hostname, "/vm/hostname");
        completion.success();
    }

    private void handle(APIDeleteVmHostnameMsg msg) {
        around(new VmInstanceBase$AjcClosure137(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody136(VmInstanceBase self, APIDeleteVmHostnameMsg msg, JoinPoint jp) {
        act(self, msg, c -> access$35(self, null, c));
    }

    private void handle(APISetVmHostnameMsg msg) {
        around(new VmInstanceBase$AjcClosure139(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody138(VmInstanceBase self, APISetVmHostnameMsg msg, JoinPoint jp) {
        if (!refused(self, msg, "(?=.{1,253}$)" + LABEL + "(\\." + LABEL + ")*", msg.getHostname())) {
            act(self, msg, c -> access$35(self, msg.getHostname(), c));
        }
    }

    private void handle(APIGetVmConsoleAddressMsg msg) {
        around(new VmInstanceBase$AjcClosure141(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody140(VmInstanceBase self, APIGetVmConsoleAddressMsg msg, JoinPoint jp) {
        ask(self, msg, "/vm/console", null);
    }

    private void handle(APIGetVmBootOrderMsg msg) {
        around(new VmInstanceBase$AjcClosure143(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody142(VmInstanceBase self, APIGetVmBootOrderMsg msg, JoinPoint jp) {
        self.bus.reply(msg, new ValueReply(split(self.tag("bootOrder"))));
    }

    private void handle(APIGetVmDeviceAddressMsg msg) {
        around(new VmInstanceBase$AjcClosure145(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody144(VmInstanceBase self, APIGetVmDeviceAddressMsg msg, JoinPoint jp) {
        ask(self, msg, "/vm/deviceAddress", "addresses");
    }

    private void handle(APISetVmClockTrackMsg msg) {
        around(new VmInstanceBase$AjcClosure147(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody146(VmInstanceBase self, APISetVmClockTrackMsg msg, JoinPoint jp) {
        if (!refused(self, msg, "guest|host", msg.getClockTrack())) {
            act(self, msg, c -> access$31(self, msg, c));
        }
    }

    private void setVmClockTrack(APISetVmClockTrackMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure149(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void setVmClockTrack_aroundBody148(VmInstanceBase self, APISetVmClockTrackMsg msg, Completion completion, JoinPoint jp) {
        self.push("clockTrack", msg.getClockTrack(), "/vm/clockTrack");
        completion.success();
    }

    private void handle(APISetVmBootOrderMsg msg) {
        around(new VmInstanceBase$AjcClosure151(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody150(VmInstanceBase self, APISetVmBootOrderMsg msg, JoinPoint jp) {
        String order = msg.getBootOrder() == null ? null : String.join(",", msg.getBootOrder());
        if (!refused(self, msg, BOOT_DEVICE + "(," + BOOT_DEVICE + ")*", order)) {
            setting(self, msg, "bootOrder", order, null);
        }
    }

    private void handle(APISetVmConsolePasswordMsg msg) {
        around(new VmInstanceBase$AjcClosure157(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody156(VmInstanceBase self, APISetVmConsolePasswordMsg msg, JoinPoint jp) {
        setting(self, msg, "consolePassword", msg.getConsolePassword(), "/vm/consolePassword");
    }

    private void handle(APISetVmSoundTypeMsg msg) {
        around(new VmInstanceBase$AjcClosure159(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody158(VmInstanceBase self, APISetVmSoundTypeMsg msg, JoinPoint jp) {
        setting(self, msg, "soundType", msg.getSoundType(), null);
    }

    private void handle(APISetVmQxlMemoryMsg msg) {
        around(new VmInstanceBase$AjcClosure161(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody160(VmInstanceBase self, APISetVmQxlMemoryMsg msg, JoinPoint jp) {
        setting(self, msg, "qxlMemory", msg.getRam() + "," + msg.getVram() + "," + msg.getVgamem(), null);
    }

    private void handle(APIGetVmConsolePasswordMsg msg) {
        around(new VmInstanceBase$AjcClosure163(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody162(VmInstanceBase self, APIGetVmConsolePasswordMsg msg, JoinPoint jp) {
        self.bus.reply(msg, new ValueReply(self.tag("consolePassword")));
    }

    private void handle(APIDeleteVmConsolePasswordMsg msg) {
        around(new VmInstanceBase$AjcClosure165(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody164(VmInstanceBase self, APIDeleteVmConsolePasswordMsg msg, JoinPoint jp) {
        inQueue(self, msg, chain -> {
            new FlowChain().then((trigger, data) -> {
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
        setting(self, msg, "sshKey", msg.getSshKey(), "/vm/sshKey");
    }

    private void handle(APIGetVmSshKeyMsg msg) {
        around(new VmInstanceBase$AjcClosure169(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody168(VmInstanceBase self, APIGetVmSshKeyMsg msg, JoinPoint jp) {
        self.bus.reply(msg, new ValueReply(self.tag("sshKey")));
    }

    private void handle(APIDeleteVmSshKeyMsg msg) {
        around(new VmInstanceBase$AjcClosure171(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody170(VmInstanceBase self, APIDeleteVmSshKeyMsg msg, JoinPoint jp) {
        setting(self, msg, "sshKey", null, "/vm/sshKey");
    }

    private void handle(APIChangeInstanceOfferingMsg msg) {
        around(new VmInstanceBase$AjcClosure215(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody214(VmInstanceBase self, APIChangeInstanceOfferingMsg msg, JoinPoint jp) {
        act(self, msg, c -> access$38(self, msg, c));
    }

    private void changeOffering(APIChangeInstanceOfferingMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure217(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void changeOffering_aroundBody216(VmInstanceBase self, APIChangeInstanceOfferingMsg msg, Completion completion, JoinPoint jp) {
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
        act(self, msg, c -> access$45(self, Json.copy(msg, UpdateVmInstanceMsg.class), c));
    }

    private void handle(UpdateVmInstanceMsg msg) {
        around(new VmInstanceBase$AjcClosure223(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody222(VmInstanceBase self, UpdateVmInstanceMsg msg, JoinPoint jp) {
        inQueue(self, msg, chain -> access$45(self, msg, new Completion(msg) {
            public void success() {
                self.bus.reply(msg, new MessageReply());
                chain.next();
            }

            public void fail(ErrorCode error) {
                self.bus.replyErrorByMessageType(msg, error);
                chain.next();
            }
        }));
    }

    private void updateVmPriority(APIUpdateVmPriorityMsg msg, Completion completion) {
        around(new VmInstanceBase$AjcClosure305(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void updateVmPriority_aroundBody304(VmInstanceBase self, APIUpdateVmPriorityMsg msg, Completion completion, JoinPoint jp) {
        VmPriorityConfigVO level = self.dbf.find("from VmPriorityConfigVO where level = ?1", VmPriorityConfigVO.class, msg.getPriority());
        if (level == null) {
            completion.fail(new ErrorCode("VM.INVALID_ARGUMENT", "no priority level " + msg.getPriority()));
            return;
        }
        if (self.vo.state == VmInstanceState.Running) {
            self.applyPriority(level);
        }
        self.tag("priority", level.level);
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
        inQueue(self, msg, chain -> access$55(self, msg, new NoErrorCompletion(msg) {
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

    static final String TEMPLATED_VM = "TemplatedVm";
    static final String USER_VM = "UserVm";
    private static final String LABEL = "[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?";
    private static final String IPV4 = "(\\d{1,3}\\.){3}\\d{1,3}";
    private static final String BOOT_DEVICE = "(CdRom|HardDisk|Network)";

    /** The value of this VM's setting, kept as the system tag {@code name::value}; null when unset. */
    String tag(String name) {
        SystemTagVO tag = dbf.find("from SystemTagVO where resourceUuid = ?1 and tag like ?2", SystemTagVO.class, vo.uuid, name + "::%");
        return tag == null ? null : tag.tag.substring(name.length() + 2);
    }

    /** Sets this VM's setting; null deletes it. */
    void tag(String name, String value) {
        dbf.execute("delete from SystemTagVO where resourceUuid = ?1 and tag like ?2", vo.uuid, name + "::%");
        if (value != null) {
            SystemTagVO tag = new SystemTagVO();
            tag.uuid = UUID.randomUUID().toString().replace("-", "");
            tag.resourceUuid = vo.uuid;
            tag.tag = name + "::" + value;
            dbf.persist(tag);
        }
    }

    /** Sends a command about this VM to its host's agent; returns the answer less its success flag. */
    JsonObject agent(String path, Object... fields) {
        Map<String, Object> body = new HashMap<>();
        body.put("vmInstanceUuid", vo.uuid);
        for (int i = 0; i < fields.length; i += 2) {
            body.put((String) fields[i], fields[i + 1]);
        }
        JsonObject rsp = Platform.getComponent(AgentClient.class).call(vo.hostUuid, path, body);
        rsp.remove("success");
        return rsp;
    }

    /** Keeps a setting (null deletes it); a running VM gets it first through the agent's command path, if any. */
    void push(String name, String value, String path) {
        if (path != null && vo.state == VmInstanceState.Running) {
            agent(path, name, value);
        }
        tag(name, value);
    }

    void applyPriority(VmPriorityConfigVO level) {
        agent("/vm/priority", "cpuShares", level.cpuShares, "oomScoreAdj", level.oomScoreAdj);
    }

    /** Gives the VM cpuNum and memorySize and stores it; a running VM takes or gives back the difference on its host first. */
    void resize(int cpuNum, long memorySize, Completion completion) {
        if (vo.state == VmInstanceState.Running) {
            // TODO issue4 capacity helper
            agent("/vm/resize", "cpuNum", cpuNum, "memorySize", memorySize);
        }
        vo.cpuNum = cpuNum;
        vo.memorySize = memorySize;
        dbf.update(vo);
        completion.success();
    }

    /** Runs step in the VM's queue with the VM fresh from the database. */
    private static void inQueue(VmInstanceBase self, NeedReplyMessage msg, Consumer<SyncTaskChain> step) {
        self.thdf.chainSubmit(new ChainTask(msg) {
            public String getSyncSignature() {
                return self.syncThreadName;
            }

            public void run(SyncTaskChain chain) {
                self.refreshVO();
                step.accept(chain);
            }
        });
    }

    /** Runs step in the VM's queue for a Running or Stopped VM; its completion publishes the VM or the error. */
    private static void act(VmInstanceBase self, APIMessage msg, Consumer<Completion> step) {
        inQueue(self, msg, chain -> {
            VmInstanceEvent evt = new VmInstanceEvent(msg.getId());
            Completion completion = new Completion(msg) {
                public void success() {
                    evt.setInventory(self.getSelfInventory());
                    self.bus.publish(evt);
                    chain.next();
                }

                public void fail(ErrorCode error) {
                    evt.setError(error);
                    self.bus.publish(evt);
                    chain.next();
                }
            };
            if (self.vo.state == VmInstanceState.Running || self.vo.state == VmInstanceState.Stopped) {
                step.accept(completion);
            } else {
                completion.fail(new ErrorCode("VM.INVALID_STATE", "VM " + self.vo.uuid + " is " + self.vo.state));
            }
        });
    }

    private static void setting(VmInstanceBase self, APIMessage msg, String name, String value, String path) {
        act(self, msg, c -> {
            self.push(name, value, path);
            c.success();
        });
    }

    /** Refuses msg unless value matches regex; true when refused. */
    private static boolean refused(VmInstanceBase self, APIMessage msg, String regex, String value) {
        if (value != null && value.matches(regex)) {
            return false;
        }
        self.bus.replyErrorByMessageType(msg, new ErrorCode("VM.INVALID_ARGUMENT", "invalid value " + value));
        return true;
    }

    /** Asks the agent of a running VM and replies the named field of the answer, or all of it. */
    private static void ask(VmInstanceBase self, APIMessage msg, String path, String field) {
        if (self.vo.state != VmInstanceState.Running) {
            self.bus.replyErrorByMessageType(msg, new ErrorCode("VM.INVALID_STATE", "VM " + self.vo.uuid + " is not running"));
            return;
        }
        JsonObject rsp = self.agent(path);
        self.bus.reply(msg, new ValueReply(field == null ? rsp : rsp.get(field)));
    }

    private static List<String> split(String value) {
        return value == null ? null : List.of(value.split(","));
    }

    /** True when the VM is Stopped and templated as expected, else fails the completion. */
    private static boolean templated(VmInstanceBase self, Completion completion, boolean expected) {
        if (self.vo.state == VmInstanceState.Stopped && TEMPLATED_VM.equals(self.vo.type) == expected) {
            return true;
        }
        completion.fail(new ErrorCode("VM.INVALID_STATE", "VM " + self.vo.uuid + (expected ? " is not a templated VM" : " is not a stopped VM")));
        return false;
    }

    /** Runs each conversion extension through each, then gives the VM the type; the first failure fails the completion. */
    private static void convert(VmInstanceBase self, Completion completion, String type,
            BiConsumer<ConvertVmInstanceToTemplatedVmExtensionPoint, WhileCompletion> each) {
        While<ConvertVmInstanceToTemplatedVmExtensionPoint> exts = new While<>(Platform.getExtensions(ConvertVmInstanceToTemplatedVmExtensionPoint.class));
        exts.each(each).run(new NoErrorCompletion(completion) {
            public void done() {
                if (!exts.getErrors().isEmpty()) {
                    completion.fail(exts.getErrors().get(0));
                    return;
                }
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
