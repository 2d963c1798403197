/*
 * API request naming a VM and a host by UUID, reached through MigrateVmMessage rather than
 * VmInstanceMessage.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIMigrateVmMsg extends APIMessage implements MigrateVmMessage {
    private String vmInstanceUuid;
    private String hostUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getHostUuid() {
        return hostUuid;
    }
}
