/*
 * API request naming a VM and a VM NIC by UUID; the VM UUID is read through VmInstanceMessage.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIAttachVmNicToVmMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String vmNicUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getVmNicUuid() {
        return vmNicUuid;
    }
}
