package org.fenlario.compute.host;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.host.*;
import org.fenlario.header.message.Message;

/**
 * One host, made per message from its HostVO; each operation runs in the host's queue.
 */
public class HostBase {
    protected HostVO self;
    final CloudBus bus = Platform.getComponent(CloudBus.class);
    final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
    final ThreadFacade thdf = Platform.getComponent(ThreadFacade.class);
    final String syncThreadName;

    public HostBase(HostVO self) {
        this.self = self;
        this.syncThreadName = "Host-" + self.uuid;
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

    // ---- 2 H1 connect, H2 ping (issue 2) ----
    private void doPingHost(PingHostMsg msg, ReturnValueCompletion completion) {
        around(new HostBase$AjcClosure33(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void doPingHost_aroundBody32(HostBase self, PingHostMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(PingHostMsg msg) {
        around(new HostBase$AjcClosure35(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody34(HostBase self, PingHostMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(ConnectHostMsg msg) {
        around(new HostBase$AjcClosure45(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody44(HostBase self, ConnectHostMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void connect(ConnectHostMsg msg, Completion completion) {
        around(new HostBase$AjcClosure47(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void connect_aroundBody46(HostBase self, ConnectHostMsg msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    static void access$1(HostBase self, PingHostMsg msg, ReturnValueCompletion completion) {
        self.around(new HostBase$AjcClosure53(new Object[]{self, msg, completion, self.makeJP(msg, completion)}));
    }

    static final void access$1_aroundBody52(HostBase self, PingHostMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        self.doPingHost(msg, completion);
    }

    private void lambda$2(Integer count, List list, Integer count2, WhileCompletion whileCompletion) {
        around(new HostBase$AjcClosure59(new Object[]{this, count, list, count2, whileCompletion, makeJP(count, list, count2, whileCompletion)}));
    }

    static final void lambda$2_aroundBody58(HostBase self, Integer count, List list, Integer count2, WhileCompletion whileCompletion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void lambda$3(ConnectHostMsg msg, ReturnValueCompletion completion) {
        around(new HostBase$AjcClosure61(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void lambda$3_aroundBody60(HostBase self, ConnectHostMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    // ---- 3 H hosts (issue 3) ----
    private void handle(APIUpdateHostnameMsg msg) {
        around(new HostBase$AjcClosure3(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody2(HostBase self, APIUpdateHostnameMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIUpdateHostNqnMsg msg) {
        around(new HostBase$AjcClosure5(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody4(HostBase self, APIUpdateHostNqnMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIGetHostPowerStatusMsg msg) {
        around(new HostBase$AjcClosure7(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody6(HostBase self, APIGetHostPowerStatusMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIPowerResetHostMsg msg) {
        around(new HostBase$AjcClosure9(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody8(HostBase self, APIPowerResetHostMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIUpdateHostIpmiMsg msg) {
        around(new HostBase$AjcClosure15(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody14(HostBase self, APIUpdateHostIpmiMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIUpdateHostMsg msg) {
        around(new HostBase$AjcClosure17(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody16(HostBase self, APIUpdateHostMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void maintenanceHook(ChangeHostStateMsg msg, Completion completion) {
        around(new HostBase$AjcClosure19(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void maintenanceHook_aroundBody18(HostBase self, ChangeHostStateMsg msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIReconnectHostMsg msg) {
        around(new HostBase$AjcClosure21(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody20(HostBase self, APIReconnectHostMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIDeleteHostMsg msg) {
        around(new HostBase$AjcClosure23(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody22(HostBase self, APIDeleteHostMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(APIChangeHostStateMsg msg) {
        around(new HostBase$AjcClosure25(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody24(HostBase self, APIChangeHostStateMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(ChangeHostStatusMsg msg) {
        around(new HostBase$AjcClosure27(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody26(HostBase self, ChangeHostStatusMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(UpdateHostOSMsg msg) {
        around(new HostBase$AjcClosure29(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody28(HostBase self, UpdateHostOSMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(ScanVmPortMsg msg) {
        around(new HostBase$AjcClosure31(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody30(HostBase self, ScanVmPortMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(HostDeletionMsg msg) {
        around(new HostBase$AjcClosure37(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody36(HostBase self, HostDeletionMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void reconnectHost(ReconnectHostMsg msg, NoErrorCompletion completion) {
        around(new HostBase$AjcClosure39(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void reconnectHost_aroundBody38(HostBase self, ReconnectHostMsg msg, NoErrorCompletion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(ReconnectHostMsg msg) {
        around(new HostBase$AjcClosure41(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody40(HostBase self, ReconnectHostMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(ChangeHostConnectionStateMsg msg) {
        around(new HostBase$AjcClosure43(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody42(HostBase self, ChangeHostConnectionStateMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void handle(ChangeHostStateMsg msg) {
        around(new HostBase$AjcClosure49(new Object[]{this, msg, makeJP(msg)}));
    }

    static final void handle_aroundBody48(HostBase self, ChangeHostStateMsg msg, JoinPoint jp) {
        throw new UnsupportedOperationException();
    }

    private void doHostStateChange(ChangeHostStateMsg msg, Completion completion) {
        around(new HostBase$AjcClosure51(new Object[]{this, msg, completion, makeJP(msg, completion)}));
    }

    static final void doHostStateChange_aroundBody50(HostBase self, ChangeHostStateMsg msg, Completion completion, JoinPoint jp) {
        throw new UnsupportedOperationException();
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
}
