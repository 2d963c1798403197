/*
 * API request to rename the CD-ROM with the given uuid on a VM. It exposes the VM uuid for
 * VmInstanceMessage and has getters only, with no setters for the uuid or the new name.
 */
package org.fenlario.header.vm.cdrom;

import org.fenlario.header.message.APIMessage;
import org.fenlario.header.vm.VmInstanceMessage;

public class APIUpdateVmCdRomMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String uuid;
    private String name;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
