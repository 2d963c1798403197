/*
 * Serves IP address and primary storage allocation messages from the cloud bus, and offers static
 * helpers that find hosts with room and move host cpu and memory. handleMessage is synchronized,
 * so allocations through one instance run one at a time, and the read-then-persist steps of an IP
 * allocation do not interleave. Each reply carries either the result or an ErrorCode built by
 * error. Host capacity is taken in a single update whose where clause holds the room check, so the
 * check and the deduction cannot be split.
 */
package org.fenlario.compute.vm;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.host.HostState;
import org.fenlario.header.host.HostStatus;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.network.l3.AllocateIpMsg;
import org.fenlario.header.network.l3.AllocateIpReply;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.network.l3.UsedIpVO;
import org.fenlario.header.storage.primary.AllocatePrimaryStorageMsg;
import org.fenlario.header.storage.primary.AllocatePrimaryStorageReply;
import org.fenlario.header.storage.primary.PrimaryStorageVO;

/**
 * Allocates, inside the VM service, addresses of L3 networks and primary storage capacity; holds the
 * helpers that find hosts with room and take or give back host capacity.
 */
public class VmResourceAllocator implements VmInstanceExtensionManager {
    private static final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);

    public List<Class<? extends Message>> getMessageClasses() {
        return List.of(AllocateIpMsg.class, AllocatePrimaryStorageMsg.class);
    }

    /**
     * Only the two classes from getMessageClasses are expected; anything that is not an
     * AllocateIpMsg is cast to AllocatePrimaryStorageMsg.
     */
    public synchronized void handleMessage(Message msg) {
        Platform.getComponent(CloudBus.class).reply(msg, msg instanceof AllocateIpMsg
                ? allocateIp((AllocateIpMsg) msg) : allocatePrimaryStorage((AllocatePrimaryStorageMsg) msg));
    }

    private static MessageReply allocateIp(AllocateIpMsg msg) {
        L3NetworkVO l3 = dbf.findByUuid(msg.getL3NetworkUuid(), L3NetworkVO.class);
        if (l3 == null) {
            return error("L3.NOT_FOUND", "L3 network " + msg.getL3NetworkUuid() + " not found");
        }
        // Loads every address in use on this network once, so each candidate below is tested in
        // memory.
        Set<String> used = new HashSet<>(dbf.list("select ip from UsedIpVO where l3NetworkUuid = ?1", String.class, l3.uuid));
        String ip = msg.getRequiredIp();
        long start = toLong(l3.startIp), end = toLong(l3.endIp);
        // A requested address must lie inside the inclusive start to end range and be unused. It
        // is never swapped for another address.
        if (ip != null && (toLong(ip) < start || toLong(ip) > end || used.contains(ip))) {
            return error("L3.IP_NOT_AVAILABLE", ip + " is outside the range of L3 network " + l3.uuid + " or in use");
        }
        for (long i = start; ip == null && i <= end; i++) {
            // Turns the number back into dotted form, with the top octet first; 167772162 gives
            // 10.0.0.2.
            String candidate = (i >> 24) + "." + (i >> 16 & 255) + "." + (i >> 8 & 255) + "." + (i & 255);
            ip = used.contains(candidate) ? null : candidate;
        }
        if (ip == null) {
            return error("L3.NO_FREE_IP", "no free address in L3 network " + l3.uuid);
        }
        UsedIpVO usedIp = new UsedIpVO();
        usedIp.uuid = UUID.randomUUID().toString().replace("-", "");
        usedIp.l3NetworkUuid = l3.uuid;
        usedIp.ip = ip;
        usedIp.vmNicUuid = msg.getVmNicUuid();
        dbf.persist(usedIp);
        return new AllocateIpReply(ip);
    }

    private static long toLong(String ip) {
        long value = 0;
        for (String part : ip.split("\\.")) {
            value = value * 256 + Integer.parseInt(part);
        }
        return value;
    }

    private static MessageReply allocatePrimaryStorage(AllocatePrimaryStorageMsg msg) {
        // Uses the named storage, or otherwise the one with the most available capacity.
        PrimaryStorageVO ps = msg.getPrimaryStorageUuid() != null ? dbf.findByUuid(msg.getPrimaryStorageUuid(), PrimaryStorageVO.class)
                : dbf.find("from PrimaryStorageVO order by availableCapacity desc", PrimaryStorageVO.class);
        if (ps == null || ps.availableCapacity < msg.getSize()) {
            return error("PS.NO_CAPACITY", "no primary storage with " + msg.getSize() + " bytes free");
        }
        // A dry run checks capacity and names the storage but leaves its capacity unchanged.
        if (!msg.isDryRun()) {
            dbf.execute("update PrimaryStorageVO set availableCapacity = availableCapacity - ?1 where uuid = ?2", msg.getSize(), ps.uuid);
        }
        return new AllocatePrimaryStorageReply(ps.uuid);
    }

    private static MessageReply error(String code, String details) {
        MessageReply reply = new MessageReply();
        reply.setError(new ErrorCode(code, details));
        return reply;
    }

    /** Enabled, Connected hosts with room for the given cpu and memory that pass the filter, by uuid. */
    public static List<HostVO> hostsWithRoom(long cpu, long memory, Predicate<HostVO> filter) {
        // Capacity and state are filtered in the query and the predicate in memory afterwards.
        // Ordering by uuid keeps the order of the result stable between calls.
        return dbf.list("from HostVO where state = ?1 and status = ?2 and availableCpu >= ?3 and availableMemory >= ?4 order by uuid",
                HostVO.class, HostState.Enabled, HostStatus.Connected, cpu, memory).stream().filter(filter).collect(Collectors.toList());
    }

    /**
     * Takes cpu and memory of a host (negative values give them back). With check they are taken only
     * from an Enabled, Connected host that has room. Returns whether the host changed.
     */
    public static boolean takeHostCapacity(String hostUuid, long cpu, long memory, boolean check) {
        String update = "update HostVO set availableCpu = availableCpu - ?1, availableMemory = availableMemory - ?2 where uuid = ?3";
        // With check, ?1 and ?2 are reused in the room test, so a host with availableCpu 4 asked
        // for 8 matches no row and false is returned. An unknown uuid also gives false.
        return check ? dbf.execute(update + " and availableCpu >= ?1 and availableMemory >= ?2 and state = ?4 and status = ?5",
                cpu, memory, hostUuid, HostState.Enabled, HostStatus.Connected) > 0 : dbf.execute(update, cpu, memory, hostUuid) > 0;
    }
}
