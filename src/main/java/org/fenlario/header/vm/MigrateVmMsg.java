/*
 * NeedReplyMessage implementing MigrateVmMessage; unlike MigrateVmInnerMsg, only the VM uuid has a
 * setter, so the host uuid can't be set here.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class MigrateVmMsg extends NeedReplyMessage implements MigrateVmMessage {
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
}
