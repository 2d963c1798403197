/*
 * API request naming a VM and an instance offering by UUID; the VM UUID is read through
 * VmInstanceMessage.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIChangeInstanceOfferingMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String instanceOfferingUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getInstanceOfferingUuid() {
        return instanceOfferingUuid;
    }
}
