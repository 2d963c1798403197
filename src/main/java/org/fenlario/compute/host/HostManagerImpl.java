/*
 * Routes each host message to a HostBase built from that host's database row, and hands any other
 * message to the bus dispatcher. An unknown host gets a HOST.NOT_FOUND error. connectAll sends a
 * connect message to every stored host and waits for the replies, for at most 60 seconds.
 * startPingTask pings every stored host at a fixed rate, set by host.ping.interval, on one daemon
 * thread.
 */
package org.fenlario.compute.host;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.Service;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.host.ConnectHostMsg;
import org.fenlario.header.host.HostMessage;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.host.PingHostMsg;
import org.fenlario.header.message.Message;

/**
 * The host service: a host message goes to a HostBase made for its host; every host is pinged at
 * the interval the settings give.
 */
public class HostManagerImpl implements Service {
    private final CloudBus bus = Platform.getComponent(CloudBus.class);
    private final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
    /**
     * A single daemon thread, so the ping task never keeps the JVM alive, and two runs of the task
     * never overlap.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "host-ping");
        t.setDaemon(true);
        return t;
    });

    @Override
    public String getId() {
        return CloudBus.HOST_SERVICE;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!(msg instanceof HostMessage)) {
            bus.dispatch(this, msg);
            return;
        }
        // A new HostBase is made from the current row for each message, so no host object lasts
        // beyond one message.
        HostVO vo = dbf.findByUuid(((HostMessage) msg).getHostUuid(), HostVO.class);
        if (vo == null) {
            bus.replyErrorByMessageType(msg, new ErrorCode("HOST.NOT_FOUND", "host " + ((HostMessage) msg).getHostUuid() + " not found"));
        } else {
            new HostBase(vo).handleMessage(msg);
        }
    }

    /** Connects every host and waits for the answers. */
    public void connectAll() throws InterruptedException {
        List<HostVO> hosts = dbf.list("from HostVO", HostVO.class);
        // The latch starts at one per host and drops on every reply, whether it succeeded or
        // failed. With no hosts it starts at zero and await returns at once.
        CountDownLatch latch = new CountDownLatch(hosts.size());
        for (HostVO host : hosts) {
            ConnectHostMsg msg = new ConnectHostMsg();
            msg.setHostUuid(host.uuid);
            bus.send(msg, reply -> latch.countDown());
        }
        latch.await(60, TimeUnit.SECONDS);
    }

    public void startPingTask() {
        // Long.parseLong throws when the setting is missing or not a number. scheduleAtFixedRate
        // rejects an interval of zero or less. The first ping comes one interval after scheduling.
        long interval = Long.parseLong(Platform.getSetting("host.ping.interval"));
        // Each run lists the hosts again, so hosts added later are pinged too. Replies are
        // ignored.
        timer.scheduleAtFixedRate(() -> dbf.list("from HostVO", HostVO.class).forEach(host -> {
            PingHostMsg msg = new PingHostMsg();
            msg.setHostUuid(host.uuid);
            bus.send(msg, reply -> { });
        }), interval, interval, TimeUnit.SECONDS);
    }
}
