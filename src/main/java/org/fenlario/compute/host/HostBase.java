/*
 * Handles the messages for a single host: connecting to and pinging its agent, changing its state
 * and status, updating its fields, BMC power calls and deletion. Each handler passes its body
 * through AsyncBackupAspect's around advice. Work that changes the host goes through queue, which
 * serializes tasks under the signature "Host-<uuid>" and reloads self before each task, so every
 * queued task must end with chain.next. Results return as a MessageReply via answer, or as a
 * HostEvent via publish for API messages. Several flows send further messages on the bus, such as
 * ChangeHostStatusMsg, ReconnectHostMsg and StopVmInstanceMsg.
 */
package org.fenlario.compute.host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.persistence.Tuple;

import com.google.gson.JsonObject;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.compute.vm.ExecuteCrashStrategyMsg;
import org.fenlario.core.Platform;
import org.fenlario.core.While;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.thread.ThreadContext;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowChain;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.host.*;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.vm.MigrateVmMsg;
import org.fenlario.header.vm.StopVmInstanceMsg;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vm.KvmReportVmShutdownEventMsg;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vm.VmStateChangedOnHostMsg;

/**
 * One host, made per message from its HostVO; each operation runs in the host's queue.
 */
public class HostBase {
    /**
     * Replaced whenever the host is reloaded or updated, so code reads it after a reload rather
     * than keeping its own copy.
     */
    protected HostVO self;
    final CloudBus bus = Platform.getComponent(CloudBus.class);
    final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
    final ThreadFacade thdf = Platform.getComponent(ThreadFacade.class);
    final AgentClient agent = Platform.getComponent(AgentClient.class);
    /**
     * Depends only on the host uuid, so every HostBase made for the same host shares one queue and
     * its tasks run one at a time.
     */
    final String syncThreadName;

    public HostBase(HostVO self) {
        this.self = self;
        this.syncThreadName = "Host-" + self.uuid;
    }

    public void handleMessage(Message msg) {
        bus.dispatch(this, msg);
    }

    /**
     * The join point carries this and the call arguments; it is passed into each closure together
     * with them.
     */
    private JoinPoint makeJP(Object... args) {
        return Factory.makeJP(null, this, this, args);
    }

    /**
     * Runs the given closure through AsyncBackupAspect's around advice and returns whatever the
     * advice returns.
     */
    private Object around(AroundClosure closure) {
        return AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, closure);
    }

    // ---- connect, ping ----
    private void doPingHost(PingHostMsg msg, ReturnValueCompletion completion) {
        around(new HostBase$AjcClosure33(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    /**
     * Tries the agent's /host/ping up to host.ping.retries times, one While item per attempt
     * numbered from 1. lambda$2 either stores the answer and calls allDone, or records an error
     * and calls done. When the loop finishes, the first stored answer is the success value. With
     * no answer, the last recorded error is reported; for example, three failed attempts leave
     * three errors and the third one is returned.
     */
    static final void doPingHost_aroundBody32(HostBase self, PingHostMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        List<JsonObject> answers = new ArrayList<>();
        int retries = Integer.parseInt(Platform.getSetting("host.ping.retries"));
        While<Integer> attempts = new While<>(IntStream.rangeClosed(1, retries).boxed().collect(Collectors.toList()));
        attempts.each((attempt, wc) -> self.lambda$2(attempt, answers, retries, wc)).run(new NoErrorCompletion(completion) {
            public void done() {
                if (answers.isEmpty()) {
                    completion.fail(attempts.getErrors().get(attempts.getErrors().size() - 1));
                } else {
                    completion.success(answers.get(0));
                }
            }
        });
    }

    private void handle(PingHostMsg msg) {
        around(new HostBase$AjcClosure35(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Pings inside the host's queue. On success, each uuid in shutdownVms is reported with
     * KvmReportVmShutdownEventMsg and each uuid in crashedVms with ExecuteCrashStrategyMsg naming
     * this host. The replies to these reports are ignored.
     */
    static final void handle_aroundBody34(HostBase self, PingHostMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> access$1(self, msg, new ReturnValueCompletion<JsonObject>(msg, chain) {
            public void success(JsonObject answer) {
                answer.getAsJsonArray("shutdownVms").forEach(vm -> {
                    KvmReportVmShutdownEventMsg report = new KvmReportVmShutdownEventMsg();
                    report.setVmInstanceUuid(vm.getAsString());
                    self.bus.send(report, reply -> { });
                });
                answer.getAsJsonArray("crashedVms").forEach(vm -> {
                    ExecuteCrashStrategyMsg report = new ExecuteCrashStrategyMsg();
                    report.setVmInstanceUuid(vm.getAsString());
                    report.setHostUuid(self.self.uuid);
                    self.bus.send(report, reply -> { });
                });
                // Reads the status fresh from the database. A Disconnected host that answers a
                // ping is sent a ConnectHostMsg.
                if (self.dbf.reload(self.self).status == HostStatus.Disconnected) {
                    ConnectHostMsg connect = new ConnectHostMsg();
                    connect.setHostUuid(self.self.uuid);
                    self.bus.send(connect, reply -> { });
                }
                // The success path reuses fail with a null error, so a single place sends the
                // reply and releases the queue.
                fail(null);
            }

            public void fail(ErrorCode errorCode) {
                // Only a real ping failure marks the host disconnected; the reply to that request
                // is not awaited before answering.
                if (errorCode != null) {
                    self.disconnect(reply -> { });
                }
                self.answer(msg, errorCode);
                chain.next();
            }
        }));
    }

    private void handle(ConnectHostMsg msg) {
        around(new HostBase$AjcClosure45(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * The answering completion replies to the ConnectHostMsg and then calls chain.next, whether
     * connect succeeds or fails.
     */
    static final void handle_aroundBody44(HostBase self, ConnectHostMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> self.connect(msg, self.answering(msg, chain, chain::next)));
    }

    private void connect(ConnectHostMsg msg, Completion completion) {
        around(new HostBase$AjcClosure47(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    /**
     * Connects in one flow step: lambda$3 fetches the agent's facts, and the done handler stores
     * them, recomputes capacity and reconciles VM states.
     */
    static final void connect_aroundBody46(HostBase self, ConnectHostMsg msg, Completion completion, JoinPoint jp) {
        // Stored as Connecting before the agent is contacted, so the database shows the attempt
        // while it runs.
        self.self.status = HostStatus.Connecting;
        self.self = self.dbf.update(self.self);
        new FlowChain().then((trigger, data) -> self.lambda$3(msg, new ReturnValueCompletion<JsonObject>(completion) {
            public void success(JsonObject facts) {
                data.put("facts", facts);
                trigger.next();
            }

            public void fail(ErrorCode errorCode) {
                trigger.fail(errorCode);
            }
        })).done(new FlowDoneHandler(completion) {
            public void handle(Map data) {
                JsonObject facts = (JsonObject) data.get("facts");
                HostVO host = self.self;
                host.hostname = facts.get("hostname").getAsString();
                host.osVersion = facts.get("osVersion").getAsString();
                host.totalCpu = facts.get("cpuNum").getAsLong();
                host.totalMemory = facts.get("memorySize").getAsLong();
                Tuple used = self.dbf.tuples("select coalesce(sum(cpuNum), 0), coalesce(sum(memorySize), 0) from VmInstanceVO"
                        + " where hostUuid = ?1", host.uuid).get(0);
                // Available capacity is the total minus what the VMs placed on this host use; for
                // example, 32 CPUs with VMs of 4 and 8 CPUs leaves 20. coalesce makes a host with
                // no VMs subtract 0.
                host.availableCpu = host.totalCpu - ((Number) used.get(0)).longValue();
                host.availableMemory = host.totalMemory - ((Number) used.get(1)).longValue();
                host.status = HostStatus.Connected;
                self.self = self.dbf.update(host);
                Map<String, String> states = new HashMap<>();
                // Every VM the database places on this host defaults to Stopped. The agent's vms
                // map then overrides the default for VMs it reports and adds VMs the database
                // places elsewhere.
                self.dbf.list("from VmInstanceVO where hostUuid = ?1", VmInstanceVO.class, host.uuid).forEach(vm -> states.put(vm.uuid, "Stopped"));
                facts.getAsJsonObject("vms").entrySet().forEach(e -> states.put(e.getKey(), e.getValue().getAsString()));
                states.forEach((uuid, state) -> {
                    VmInstanceVO vm = self.dbf.findByUuid(uuid, VmInstanceVO.class);
                    // A message is sent only for a VM that exists in the database and whose state
                    // or host differs from what the agent reported.
                    if (vm != null && (!state.equals(String.valueOf(vm.state)) || !host.uuid.equals(vm.hostUuid))) {
                        VmStateChangedOnHostMsg change = new VmStateChangedOnHostMsg();
                        change.setVmInstanceUuid(uuid);
                        change.setHostUuid(host.uuid);
                        change.setState(state);
                        self.bus.send(change, reply -> { });
                    }
                });
                completion.success();
            }
        }).error(new FlowErrorHandler(completion) {
            public void handle(ErrorCode errorCode, Map data) {
                // On failure the host is first marked disconnected; the original error is reported
                // only after that request is answered.
                self.disconnect(reply -> completion.fail(errorCode));
            }
        }).start();
    }

    /**
     * Sends the ping through the advice once more before doPingHost runs.
     */
    static void access$1(HostBase self, PingHostMsg msg, ReturnValueCompletion completion) {
        self.around(new HostBase$AjcClosure53(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$1_aroundBody52(HostBase self, PingHostMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        self.doPingHost(msg, completion);
    }

    private void lambda$2(Integer attempt, List answers, Integer retries, WhileCompletion whileCompletion) {
        around(new HostBase$AjcClosure59(new Object[]{this, attempt, answers, retries, whileCompletion, makeJP(attempt, answers, retries, whileCompletion)}));
    }

    /**
     * One ping attempt. A failure logs a line such as "ping 2 of 3 failed: …", records
     * HOST.PING_FAILED and calls done so the next attempt can run.
     */
    static final void lambda$2_aroundBody58(HostBase self, Integer attempt, List answers, Integer retries, WhileCompletion whileCompletion, JoinPoint jp) {
        try {
            answers.add(self.agent.call(self.self.uuid, "/host/ping", Map.of()));
            whileCompletion.allDone();
        } catch (IllegalStateException e) {
            ThreadContext.log("ping " + attempt + " of " + retries + " failed: " + e.getMessage());
            whileCompletion.addError(new ErrorCode("HOST.PING_FAILED", e.getMessage()));
            whileCompletion.done();
        }
    }

    private void lambda$3(ConnectHostMsg msg, ReturnValueCompletion completion) {
        around(new HostBase$AjcClosure61(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    /**
     * The agent's answer becomes the flow's facts; an agent failure becomes HOST.CONNECT_FAILED.
     */
    static final void lambda$3_aroundBody60(HostBase self, ConnectHostMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        try {
            completion.success(self.agent.call(self.self.uuid, "/host/connect", Map.of()));
        } catch (IllegalStateException e) {
            completion.fail(new ErrorCode("HOST.CONNECT_FAILED", e.getMessage()));
        }
    }

    // ---- hosts ----
    private void handle(APIUpdateHostnameMsg msg) {
        around(new HostBase$AjcClosure3(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Each label has 1 to 63 letters, digits or hyphens and must not start or end with a hyphen,
     * and the whole name has at most 253 characters. For example, "node-1.rack2" passes, while
     * "-node" or "a..b" throws. The field changes only after the agent accepts the name, and
     * inQueue then stores it.
     */
    static final void handle_aroundBody2(HostBase self, APIUpdateHostnameMsg msg, JoinPoint jp) {
        self.inQueue(msg, () -> {
            String name = msg.getHostname(), label = "(?!-)[a-zA-Z0-9-]{1,63}(?<!-)";
            if (name == null || name.length() > 253 || !name.matches(label + "(\\." + label + ")*")) {
                throw new IllegalArgumentException("invalid hostname '" + name + "'");
            }
            self.agent.call(self.self.uuid, "/host/hostname", Map.of("hostname", name));
            self.self.hostname = name;
        });
    }

    private void handle(APIUpdateHostNqnMsg msg) {
        around(new HostBase$AjcClosure5(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * The agent is told first and the field is set only afterwards. A null NQN makes Map.of throw
     * NullPointerException, which inQueue reports as HOST.OPERATION_FAILED.
     */
    static final void handle_aroundBody4(HostBase self, APIUpdateHostNqnMsg msg, JoinPoint jp) {
        self.inQueue(msg, () -> {
            self.agent.call(self.self.uuid, "/host/nqn", Map.of("nqn", msg.getNqn()));
            self.self.nqn = msg.getNqn();
        });
    }

    private void handle(APIGetHostPowerStatusMsg msg) {
        around(new HostBase$AjcClosure7(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Runs outside the queue and reads the power status from the BMC. Any runtime failure,
     * including missing IPMI settings, goes into the reply instead of being thrown.
     */
    static final void handle_aroundBody6(HostBase self, APIGetHostPowerStatusMsg msg, JoinPoint jp) {
        ProbeReply reply = new ProbeReply();
        try {
            reply.setStatus(self.bmc("/ipmi/power/status").get("status").getAsString());
        } catch (RuntimeException e) {
            reply.setError(err(e));
        }
        self.bus.reply(msg, reply);
    }

    private void handle(APIPowerResetHostMsg msg) {
        around(new HostBase$AjcClosure9(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * A failed reset publishes the error at once. A successful one forwards a ReconnectHostMsg,
     * and the event is published when that reconnect is answered.
     */
    static final void handle_aroundBody8(HostBase self, APIPowerResetHostMsg msg, JoinPoint jp) {
        try {
            self.bmc("/ipmi/power/reset");
        } catch (RuntimeException e) {
            self.publish(msg, err(e));
            return;
        }
        self.reconnect(msg);
    }

    private void handle(APIUpdateHostIpmiMsg msg) {
        around(new HostBase$AjcClosure15(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Takes the four values as given, so null clears a field. bmc refuses to call while the
     * address or port is null.
     */
    static final void handle_aroundBody14(HostBase self, APIUpdateHostIpmiMsg msg, JoinPoint jp) {
        self.inQueue(msg, () -> {
            self.self.ipmiAddress = msg.getIpmiAddress();
            self.self.ipmiPort = msg.getIpmiPort();
            self.self.ipmiUsername = msg.getIpmiUsername();
            self.self.ipmiPassword = msg.getIpmiPassword();
        });
    }

    private void handle(APIUpdateHostMsg msg) {
        around(new HostBase$AjcClosure17(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Only fields given as non-null are changed, so an empty string is applied but a missing field
     * is kept.
     */
    static final void handle_aroundBody16(HostBase self, APIUpdateHostMsg msg, JoinPoint jp) {
        self.inQueue(msg, () -> {
            HostVO host = self.self;
            if (msg.getName() != null) {
                host.name = msg.getName();
            }
            if (msg.getDescription() != null) {
                host.description = msg.getDescription();
            }
            if (msg.getManagementIp() != null) {
                host.managementIp = msg.getManagementIp();
            }
        });
    }

    private void maintenanceHook(ChangeHostStateMsg msg, Completion completion) {
        around(new HostBase$AjcClosure19(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    /**
     * Sets PreMaintenance, then migrates each Running VM on the host. A VM that cannot migrate is
     * stopped, and only a failed stop records an error. With no errors the host becomes
     * Maintenance. Otherwise the earlier state is restored and the first error is reported.
     */
    static final void maintenanceHook_aroundBody18(HostBase self, ChangeHostStateMsg msg, Completion completion, JoinPoint jp) {
        HostState before = self.self.state;
        self.setState(HostState.PreMaintenance);
        While<String> vms = new While<>(self.dbf.list("select v.uuid from VmInstanceVO v where v.hostUuid = ?1 and v.state = ?2",
                String.class, self.self.uuid, VmInstanceState.Running));
        vms.each((vm, wc) -> {
            MigrateVmMsg migrate = new MigrateVmMsg();
            migrate.setVmInstanceUuid(vm);
            self.bus.send(migrate, reply -> {
                if (reply.isSuccess()) {
                    wc.done();
                    return;
                }
                ThreadContext.log("VM " + vm + " not migrated (" + reply.getError() + "), stopping it");
                self.stopVm(vm, stopped -> {
                    if (!stopped.isSuccess()) {
                        wc.addError(stopped.getError());
                    }
                    wc.done();
                });
            });
        }).run(new NoErrorCompletion(completion) {
            public void done() {
                if (vms.getErrors().isEmpty()) {
                    self.setState(HostState.Maintenance);
                    completion.success();
                } else {
                    self.setState(before);
                    completion.fail(vms.getErrors().get(0));
                }
            }
        });
    }

    private void handle(APIReconnectHostMsg msg) {
        around(new HostBase$AjcClosure21(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody20(HostBase self, APIReconnectHostMsg msg, JoinPoint jp) {
        self.reconnect(msg);
    }

    private void handle(APIDeleteHostMsg msg) {
        around(new HostBase$AjcClosure23(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Stops every VM placed on the host, ignoring each stop's result. It then forwards
     * HostDeletionMsg, whose reply decides the published event.
     */
    static final void handle_aroundBody22(HostBase self, APIDeleteHostMsg msg, JoinPoint jp) {
        new While<>(self.dbf.list("select v.uuid from VmInstanceVO v where v.hostUuid = ?1", String.class, self.self.uuid))
                .each((vm, wc) -> self.stopVm(vm, reply -> wc.done())).run(new NoErrorCompletion(msg) {
                    public void done() {
                        HostDeletionMsg deletion = new HostDeletionMsg();
                        deletion.setHostUuid(self.self.uuid);
                        self.forward(msg, deletion);
                    }
                });
    }

    private void handle(APIChangeHostStateMsg msg) {
        around(new HostBase$AjcClosure25(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Forwarded as ChangeHostStateMsg so the actual change runs in the host's queue, answered by
     * its reply.
     */
    static final void handle_aroundBody24(HostBase self, APIChangeHostStateMsg msg, JoinPoint jp) {
        ChangeHostStateMsg change = new ChangeHostStateMsg();
        change.setHostUuid(self.self.uuid);
        change.setStateEvent(msg.getStateEvent());
        self.forward(msg, change);
    }

    private void handle(ChangeHostStatusMsg msg) {
        around(new HostBase$AjcClosure27(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Runs outside the queue, as does the ChangeHostConnectionStateMsg handler.
     */
    static final void handle_aroundBody26(HostBase self, ChangeHostStatusMsg msg, JoinPoint jp) {
        self.changeStatus(msg, msg.getStatusEvent());
    }

    private void handle(UpdateHostOSMsg msg) {
        around(new HostBase$AjcClosure29(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Stores the osVersion the agent reports after updating. The reply carries the stored value or
     * the error, and chain.next runs in both cases.
     */
    static final void handle_aroundBody28(HostBase self, UpdateHostOSMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> {
            UpdateHostOSReply reply = new UpdateHostOSReply();
            try {
                self.self.osVersion = self.agent.call(self.self.uuid, "/host/os/update", Map.of())
                        .get("osVersion").getAsString();
                reply.setOsVersion(self.dbf.update(self.self).osVersion);
            } catch (RuntimeException e) {
                reply.setError(err(e));
            }
            self.bus.reply(msg, reply);
            chain.next();
        });
    }

    private void handle(ScanVmPortMsg msg) {
        around(new HostBase$AjcClosure31(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Asks the agent to probe the given ip and port from this host and returns the status string
     * it reports.
     */
    static final void handle_aroundBody30(HostBase self, ScanVmPortMsg msg, JoinPoint jp) {
        ProbeReply reply = new ProbeReply();
        reply.setStatus(self.agent.call(self.self.uuid, "/host/port/scan", Map.of("ip", msg.getIp(), "port", msg.getPort()))
                .get("status").getAsString());
        self.bus.reply(msg, reply);
    }

    private void handle(HostDeletionMsg msg) {
        around(new HostBase$AjcClosure37(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * Clears hostUuid and lastHostUuid on VMs before removing the host row, so no VM is left
     * pointing at it.
     */
    static final void handle_aroundBody36(HostBase self, HostDeletionMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> {
            self.dbf.execute("update VmInstanceVO v set v.hostUuid = null where v.hostUuid = ?1", self.self.uuid);
            self.dbf.execute("update VmInstanceVO v set v.lastHostUuid = null where v.lastHostUuid = ?1", self.self.uuid);
            self.dbf.remove(self.self);
            self.answer(msg, null);
            chain.next();
        });
    }

    private void reconnectHost(ReconnectHostMsg msg, NoErrorCompletion completion) {
        around(new HostBase$AjcClosure39(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    /**
     * Calls connect directly rather than sending a ConnectHostMsg, because handle(ConnectHostMsg)
     * queues under the same signature and would wait behind this task. The reply goes to the
     * ReconnectHostMsg.
     */
    static final void reconnectHost_aroundBody38(HostBase self, ReconnectHostMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        ConnectHostMsg connect = new ConnectHostMsg();
        connect.setHostUuid(self.self.uuid);
        self.connect(connect, self.answering(msg, completion, completion::done));
    }

    private void handle(ReconnectHostMsg msg) {
        around(new HostBase$AjcClosure41(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * The NoErrorCompletion frees the queue once reconnectHost has answered.
     */
    static final void handle_aroundBody40(HostBase self, ReconnectHostMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> access$3(self, msg, new NoErrorCompletion(msg, chain) {
            public void done() {
                chain.next();
            }
        }));
    }

    private void handle(ChangeHostConnectionStateMsg msg) {
        around(new HostBase$AjcClosure43(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody42(HostBase self, ChangeHostConnectionStateMsg msg, JoinPoint jp) {
        self.changeStatus(msg, msg.getStatusEvent());
    }

    private void handle(ChangeHostStateMsg msg) {
        around(new HostBase$AjcClosure49(new Object[]{this, msg, makeJP(msg)}));
    }

    /**
     * The answering completion replies, then frees the queue.
     */
    static final void handle_aroundBody48(HostBase self, ChangeHostStateMsg msg, JoinPoint jp) {
        self.queue(msg, chain -> access$6(self, msg, self.answering(msg, chain, chain::next)));
    }

    private void doHostStateChange(ChangeHostStateMsg msg, Completion completion) {
        around(new HostBase$AjcClosure51(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    /**
     * Maps "enable", "disable" and "maintain" to states. String.valueOf turns a null event into
     * "null", which matches nothing and yields HOST.INVALID_ARGUMENT. Maintenance goes through
     * maintenanceHook, which completes asynchronously.
     */
    static final void doHostStateChange_aroundBody50(HostBase self, ChangeHostStateMsg msg, Completion completion, JoinPoint jp) {
        HostState state = Map.of("enable", HostState.Enabled, "disable", HostState.Disabled, "maintain", HostState.Maintenance)
                .get(String.valueOf(msg.getStateEvent()));
        if (state == null) {
            completion.fail(new ErrorCode("HOST.INVALID_ARGUMENT", "unknown state event " + msg.getStateEvent()));
        } else if (state == HostState.Maintenance) {
            self.maintenanceHook(msg, completion);
        } else {
            self.setState(state);
            completion.success();
        }
    }

    static void access$3(HostBase self, ReconnectHostMsg msg, NoErrorCompletion completion) {
        self.around(new HostBase$AjcClosure55(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$3_aroundBody54(HostBase self, ReconnectHostMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        self.reconnectHost(msg, completion);
    }

    static void access$6(HostBase self, ChangeHostStateMsg msg, Completion completion) {
        self.around(new HostBase$AjcClosure57(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$6_aroundBody56(HostBase self, ChangeHostStateMsg msg, Completion completion, JoinPoint jp) {
        self.doHostStateChange(msg, completion);
    }

    /**
     * Every task carries the same signature, so ThreadFacade runs them one after another.
     * Reloading first gives each task the current row, and the task must call chain.next or the
     * queue stalls.
     */
    private void queue(Message msg, Consumer<SyncTaskChain> task) {
        thdf.chainSubmit(new ChainTask(msg) {
            public String getSyncSignature() {
                return syncThreadName;
            }

            public void run(SyncTaskChain chain) {
                self = dbf.reload(self);
                task.accept(chain);
            }
        });
    }

    /** Runs a change of the host in its queue, stores the host and answers with it. */
    private void inQueue(APIMessage msg, Runnable step) {
        // A runtime exception skips storing, so the changed self is dropped at the next reload. An
        // agent call made before the failure has already taken effect on the host. An event is
        // published in both cases.
        queue(msg, chain -> {
            ErrorCode error = null;
            try {
                step.run();
                self = dbf.update(self);
            } catch (RuntimeException e) {
                error = err(e);
            }
            publish(msg, error);
            chain.next();
        });
    }

    /**
     * Keyed by the API message id, which Main's bus subscriber matches to its waiter. The
     * inventory is a fresh reload, so it shows what was stored.
     */
    private void publish(APIMessage msg, ErrorCode error) {
        HostEvent evt = new HostEvent(msg.getId());
        evt.setError(error);
        evt.setInventory(dbf.reload(self));
        bus.publish(evt);
    }

    private void answer(Message msg, ErrorCode error) {
        MessageReply reply = new MessageReply();
        reply.setError(error);
        bus.reply(msg, reply);
    }

    /**
     * Success and failure share one path: a null error means success, the reply is sent, then
     * `then` runs.
     */
    private Completion answering(Message msg, AsyncBackup backup, Runnable then) {
        return new Completion(msg, backup) {
            public void success() {
                fail(null);
            }

            public void fail(ErrorCode error) {
                answer(msg, error);
                then.run();
            }
        };
    }

    /**
     * The published event takes its error from the inner message's reply.
     */
    private void forward(APIMessage msg, NeedReplyMessage inner) {
        bus.send(inner, reply -> publish(msg, reply.getError()));
    }

    private void reconnect(APIMessage msg) {
        ReconnectHostMsg reconnect = new ReconnectHostMsg();
        reconnect.setHostUuid(self.uuid);
        forward(msg, reconnect);
    }

    /**
     * Updates by query and then reloads, because the query does not change the in-memory self.
     */
    private void setState(HostState state) {
        dbf.execute("update HostVO h set h.state = ?1 where h.uuid = ?2", state, self.uuid);
        self = dbf.reload(self);
    }

    /**
     * Maps "connecting", "connect" and "disconnect" to statuses. Disconnecting also marks every VM
     * on the host Unknown. An unknown event changes nothing and is answered with
     * HOST.INVALID_ARGUMENT.
     */
    private void changeStatus(NeedReplyMessage msg, String event) {
        HostStatus status = Map.of("connecting", HostStatus.Connecting, "connect", HostStatus.Connected,
                "disconnect", HostStatus.Disconnected).get(String.valueOf(event));
        if (status != null) {
            dbf.execute("update HostVO h set h.status = ?1 where h.uuid = ?2", status, self.uuid);
            if (status == HostStatus.Disconnected) {
                dbf.execute("update VmInstanceVO v set v.state = ?1 where v.hostUuid = ?2", VmInstanceState.Unknown, self.uuid);
            }
        }
        answer(msg, status == null ? new ErrorCode("HOST.INVALID_ARGUMENT", "unknown status event " + event) : null);
    }

    /** Sets the host Disconnected and its VMs Unknown. */
    private void disconnect(CloudBusCallBack callback) {
        ChangeHostStatusMsg change = new ChangeHostStatusMsg();
        change.setHostUuid(self.uuid);
        change.setStatusEvent("disconnect");
        bus.send(change, callback);
    }

    private void stopVm(String vmUuid, CloudBusCallBack callback) {
        StopVmInstanceMsg stop = new StopVmInstanceMsg();
        stop.setVmInstanceUuid(vmUuid);
        bus.send(stop, callback);
    }

    /** Calls the host's BMC at its IPMI address. */
    private JsonObject bmc(String path) {
        // A HashMap is used because the username or password may be null, which Map.of rejects.
        // The BMC is reached through the agent client at the IPMI address and port instead of the
        // management address.
        if (self.ipmiAddress == null || self.ipmiPort == null) {
            throw new IllegalArgumentException("no IPMI set for host " + self.uuid);
        }
        Map<String, Object> credentials = new HashMap<>();
        credentials.put("username", self.ipmiUsername);
        credentials.put("password", self.ipmiPassword);
        return agent.call(self.ipmiAddress, self.ipmiPort, self.uuid, path, credentials);
    }

    private static ErrorCode err(RuntimeException e) {
        // IllegalArgumentException means bad input and maps to HOST.INVALID_ARGUMENT; every other
        // runtime exception maps to HOST.OPERATION_FAILED.
        return new ErrorCode(e instanceof IllegalArgumentException ? "HOST.INVALID_ARGUMENT" : "HOST.OPERATION_FAILED", e.getMessage());
    }
}
