/*
 * API request pairing a VM uuid with a priority string; both fields have getters but no setters.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIUpdateVmPriorityMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String priority;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getPriority() {
        return priority;
    }
}
