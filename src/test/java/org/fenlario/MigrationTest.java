/*
 * Tests live migration between host1 and host2: a move there and back, target and candidate
 * queries, cancelling a slowed migration and the refused cases. Each test creates its own VM on
 * host1 and removes it by destroy then expunge. capacity() renders both hosts' free CPU and memory
 * as one string, so a single assertEquals checks all four numbers at once.
 */
package org.fenlario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonObject;
import org.fenlario.header.host.HostState;
import org.fenlario.header.host.HostVO;
import org.fenlario.header.vm.VmInstanceVO;
import org.junit.jupiter.api.Test;

class MigrationTest extends NodeTest {
    private static String createVm() {
        JsonObject evt = send("APICreateVmInstanceMsg {\"name\":\"mig\",\"instanceOfferingUuid\":\"offering1\","
                + "\"imageUuid\":\"image1\",\"l3NetworkUuids\":[\"l3-1\"],\"hostUuid\":\"host1\"}");
        assertTrue(evt.get("success").getAsBoolean(), evt.toString());
        return evt.getAsJsonObject("inventory").get("uuid").getAsString();
    }

    private static void delete(String vm) {
        send("APIDestroyVmInstanceMsg {\"vmInstanceUuid\":\"" + vm + "\"}");
        send("APIExpungeVmInstanceMsg {\"vmInstanceUuid\":\"" + vm + "\"}");
    }

    /**
     * Builds a message naming the VM and, unless host is null, a target host; e.g.
     * ("MigrateVmMsg", "v1", null) sends MigrateVmMsg {"vmInstanceUuid":"v1"}.
     */
    private static JsonObject send(String msg, String vm, String host) {
        return send(msg + " {\"vmInstanceUuid\":\"" + vm + "\"" + (host == null ? "}" : ",\"hostUuid\":\"" + host + "\"}"));
    }

    private static boolean ok(JsonObject answer) {
        return answer.get("success").getAsBoolean();
    }

    /** Free cpu and memory of host1 and host2. */
    private static String capacity() {
        HostVO h1 = dbf().findByUuid("host1", HostVO.class), h2 = dbf().findByUuid("host2", HostVO.class);
        return h1.availableCpu + "/" + h1.availableMemory + " " + h2.availableCpu + "/" + h2.availableMemory;
    }

    /**
     * Asserts that a refused or cancelled migration left the VM on host1 and both hosts' free
     * capacity as given.
     */
    private static void assertOnHost1Unchanged(String vm, String capacity) {
        assertEquals("host1", dbf().findByUuid(vm, VmInstanceVO.class).hostUuid);
        assertEquals(capacity, capacity());
    }

    @Test
    void migrateThereAndBack() {
        String vm = createVm();
        // Host rows are read after creation, so their free values already count the new VM on
        // host1.
        HostVO h1 = dbf().findByUuid("host1", HostVO.class), h2 = dbf().findByUuid("host2", HostVO.class);
        JsonObject evt = send("APIMigrateVmMsg", vm, "host2");
        assertEquals("host2", evt.getAsJsonObject("inventory").get("hostUuid").getAsString(), evt.toString());
        VmInstanceVO vo = dbf().findByUuid(vm, VmInstanceVO.class);
        assertEquals("host1", vo.lastHostUuid);
        // The move gives host1 back one CPU and the VM's memory and takes the same from host2;
        // e.g. host1 at 3 free CPUs shows 4 after.
        assertEquals((h1.availableCpu + 1) + "/" + (h1.availableMemory + vo.memorySize) + " " + (h2.availableCpu - 1) + "/"
                + (h2.availableMemory - vo.memorySize), capacity());
        // With no host given, MigrateVmMsg picks the target itself; it lands back on host1 and all
        // four numbers return to their start.
        assertTrue(ok(send("MigrateVmMsg", vm, null)));
        assertEquals("host1", dbf().findByUuid(vm, VmInstanceVO.class).hostUuid);
        assertEquals(h1.availableCpu + "/" + h1.availableMemory + " " + h2.availableCpu + "/" + h2.availableMemory, capacity());
        delete(vm);
    }

    @Test
    void targetAndCandidates() {
        String vm = createVm();
        // With the VM on host1, host2 is the only host either query reports.
        assertEquals("host2", send("GetVmMigrationTargetHostMsg", vm, null).getAsJsonArray("inventories").get(0).getAsJsonObject().get("uuid").getAsString());
        JsonObject reply = send("APIGetVmMigrationCandidateHostsMsg", vm, null);
        assertEquals(1, reply.getAsJsonArray("inventories").size(), reply.toString());
        assertEquals("host2", reply.getAsJsonArray("inventories").get(0).getAsJsonObject().get("uuid").getAsString());
        delete(vm);
    }

    @Test
    void cancel() throws Exception {
        String vm = createVm(), capacity = capacity();
        // Cancel is refused while no migration is running.
        assertFalse(ok(send("CancelMigrateVmMsg", vm, null)));
        // Asks host1's agent to hold this VM's migration for 10000 ms, giving the loop below time
        // to cancel it.
        control("host1", "/control/vm/migration/delay", Map.of("vmInstanceUuid", vm, "delay", 10000));
        // Runs the migration on another thread, because send blocks until its answer arrives.
        CompletableFuture<JsonObject> migration = CompletableFuture.supplyAsync(() -> send("APIMigrateVmMsg", vm, "host2"));
        // Retries the cancel every 100 ms, up to 50 times, until it succeeds once the migration
        // has begun.
        for (int i = 0; i < 50 && !ok(send("CancelMigrateVmMsg", vm, null)); i++) {
            Thread.sleep(100);
        }
        // get waits for the migration's own answer, which must report failure.
        assertFalse(ok(migration.get()));
        assertOnHost1Unchanged(vm, capacity);
        delete(vm);
    }

    @Test
    void refusals() {
        String vm = createVm(), capacity = capacity();
        assertFalse(ok(send("APIMigrateVmMsg", vm, "host1")));
        // Puts host2 into Maintenance straight in the database; the finally restores Enabled even
        // when an assertion fails, as other tests need host2 usable.
        dbf().execute("update HostVO set state = ?1 where uuid = ?2", HostState.Maintenance, "host2");
        try {
            assertFalse(ok(send("APIMigrateVmMsg", vm, "host2")));
            assertFalse(ok(send("MigrateVmMsg", vm, null)));
        } finally {
            dbf().execute("update HostVO set state = ?1 where uuid = ?2", HostState.Enabled, "host2");
        }
        // Makes host1's agent fail the next migration of this VM, which must leave everything as
        // it was.
        control("host1", "/control/vm/migration/fail", Map.of("vmInstanceUuid", vm));
        assertFalse(ok(send("APIMigrateVmMsg", vm, "host2")));
        assertOnHost1Unchanged(vm, capacity);
        // Once the VM is stopped, migration and both target queries answer VM.INVALID_STATE.
        send("APIStopVmInstanceMsg", vm, null);
        for (String msg : List.of("APIMigrateVmMsg", "GetVmMigrationTargetHostMsg", "APIGetVmMigrationCandidateHostsMsg")) {
            assertEquals("VM.INVALID_STATE", VmLifecycleTest.error(send(msg, vm, null)));
        }
        delete(vm);
    }
}
