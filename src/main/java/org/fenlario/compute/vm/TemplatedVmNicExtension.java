package org.fenlario.compute.vm;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.vm.ConvertVmInstanceToTemplatedVmExtensionPoint;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.vm.VmNicVO;

/**
 * A templated VM holds no addresses: converting a VM gives back the addresses of its NICs, converting
 * it back allocates an address again for each NIC (all given back again if one fails).
 */
public class TemplatedVmNicExtension implements ConvertVmInstanceToTemplatedVmExtensionPoint {
    private final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);

    public void convertToTemplatedVm(VmInstanceInventory vm, Completion completion) {
        VmInstanceBase.releaseIps(new VmInstanceBase(dbf.findByUuid(vm.uuid, VmInstanceVO.class)));
        completion.success();
    }

    public void convertToVm(VmInstanceInventory vm, Completion completion) {
        VmInstanceBase base = new VmInstanceBase(dbf.findByUuid(vm.uuid, VmInstanceVO.class));
        VmInstanceBase.allocateIps(base, dbf.list("from VmNicVO where vmInstanceUuid = ?1", VmNicVO.class, vm.uuid), new Completion(completion) {
            public void success() {
                completion.success();
            }

            public void fail(ErrorCode error) {
                VmInstanceBase.releaseIps(base);
                completion.fail(error);
            }
        });
    }
}
