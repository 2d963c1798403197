/*
 * API request naming a VM and an L3 network by UUID; VmInstanceMessage gives access to the VM
 * UUID.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIAttachL3NetworkToVmMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String l3NetworkUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }
}
