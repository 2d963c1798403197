/*
 * API request naming a VM NIC by UUID; it is not a VmInstanceMessage.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIDeleteVmNicMsg extends APIMessage {
    private String vmNicUuid;

    public String getVmNicUuid() {
        return vmNicUuid;
    }
}
