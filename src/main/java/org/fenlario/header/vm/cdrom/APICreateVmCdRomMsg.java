/*
 * API request to add a CD-ROM with the given name to a VM. It exposes the VM uuid for
 * VmInstanceMessage and has getters only, no setters.
 */
package org.fenlario.header.vm.cdrom;

import org.fenlario.header.message.APIMessage;
import org.fenlario.header.vm.VmInstanceMessage;

public class APICreateVmCdRomMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String name;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getName() {
        return name;
    }
}
