/*
 * API request naming one VM by UUID; unlike most VM requests here it has a setter, so code can
 * change the VM after the object is built.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIReimageVmInstanceMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }
}
