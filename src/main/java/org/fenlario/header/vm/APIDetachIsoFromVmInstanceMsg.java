/*
 * API request naming a VM and an ISO by UUID; the VM UUID is read through VmInstanceMessage.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIDetachIsoFromVmInstanceMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String isoUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getIsoUuid() {
        return isoUuid;
    }
}
