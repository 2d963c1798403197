/*
 * NeedReplyMessage naming a VM and a host, with setters for both; because it implements
 * MigrateVmMessage, the host uuid can also be read through that interface.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class MigrateVmInnerMsg extends NeedReplyMessage implements MigrateVmMessage {
    private String vmInstanceUuid;
    private String hostUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public String getHostUuid() {
        return hostUuid;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }
}
