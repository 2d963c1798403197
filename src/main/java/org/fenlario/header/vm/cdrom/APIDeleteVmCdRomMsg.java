/*
 * API request to remove one CD-ROM, by uuid, from a VM. It exposes the VM uuid for
 * VmInstanceMessage and has getters only, no setters.
 */
package org.fenlario.header.vm.cdrom;

import org.fenlario.header.message.APIMessage;
import org.fenlario.header.vm.VmInstanceMessage;

public class APIDeleteVmCdRomMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String uuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getUuid() {
        return uuid;
    }
}
