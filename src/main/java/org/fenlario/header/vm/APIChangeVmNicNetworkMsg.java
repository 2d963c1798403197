package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

/**
 * Its fields travel to a ChangeVmNicNetworkMsg, which does the work.
 */
public class APIChangeVmNicNetworkMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String vmNicUuid;
    private String destL3NetworkUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }
}
