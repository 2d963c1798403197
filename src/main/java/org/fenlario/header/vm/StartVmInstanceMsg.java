/*
 * NeedReplyMessage naming a VM and a host uuid; unlike APIStartVmInstanceMsg, both fields have
 * setters, so other code can build and fill this message.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class StartVmInstanceMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }
}
