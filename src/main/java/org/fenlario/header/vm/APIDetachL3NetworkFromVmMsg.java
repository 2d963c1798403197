/*
 * API request naming a VM and a VM NIC by UUID. Only vmInstanceUuid has a setter, so code can fill
 * in the VM after the object is built.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIDetachL3NetworkFromVmMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String vmNicUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public String getVmNicUuid() {
        return vmNicUuid;
    }
}
