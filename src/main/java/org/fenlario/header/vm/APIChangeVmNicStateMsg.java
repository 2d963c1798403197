/*
 * API request naming a VM, a VM NIC and a state string. Only vmInstanceUuid has a setter, so code
 * can fill in the VM while the NIC and state keep the values the object was built with.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIChangeVmNicStateMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String vmNicUuid;
    private String state;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public String getVmNicUuid() {
        return vmNicUuid;
    }

    public String getState() {
        return state;
    }
}
