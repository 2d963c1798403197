package org.fenlario.compute.vm;

import org.fenlario.core.Platform;
import org.fenlario.core.While;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.network.l3.AllocateIpMsg;
import org.fenlario.header.network.l3.AllocateIpReply;
import org.fenlario.header.vm.ConvertVmInstanceToTemplatedVmExtensionPoint;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.vm.VmNicInventory;

/**
 * A templated VM holds no addresses: converting a VM gives back the addresses of its NICs, converting
 * it back allocates a free address again for each NIC.
 */
public class TemplatedVmNicExtension implements ConvertVmInstanceToTemplatedVmExtensionPoint {
    private final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);

    public void convertToTemplatedVm(VmInstanceInventory vm, Completion completion) {
        release(vm.uuid);
        completion.success();
    }

    public void convertToVm(VmInstanceInventory vm, Completion completion) {
        While<VmNicInventory> nics = new While<>(vm.vmNics);
        nics.each((nic, whileCompletion) -> {
            AllocateIpMsg msg = new AllocateIpMsg();
            msg.setL3NetworkUuid(nic.l3NetworkUuid);
            msg.setVmNicUuid(nic.uuid);
            Platform.getComponent(CloudBus.class).send(msg, reply -> {
                if (reply.isSuccess()) {
                    dbf.execute("update VmNicVO set ip = ?1 where uuid = ?2", ((AllocateIpReply) reply).getIp(), nic.uuid);
                    whileCompletion.done();
                } else {
                    whileCompletion.addError(reply.getError());
                    whileCompletion.allDone();
                }
            });
        }).run(new NoErrorCompletion(completion) {
            public void done() {
                if (nics.getErrors().isEmpty()) {
                    completion.success();
                } else {
                    release(vm.uuid);
                    completion.fail(nics.getErrors().get(0));
                }
            }
        });
    }

    private void release(String vmUuid) {
        dbf.execute("delete from UsedIpVO where vmNicUuid in (select uuid from VmNicVO where vmInstanceUuid = ?1)", vmUuid);
        dbf.execute("update VmNicVO set ip = null where vmInstanceUuid = ?1", vmUuid);
    }
}
