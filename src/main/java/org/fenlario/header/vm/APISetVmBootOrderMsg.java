package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APISetVmBootOrderMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }
}
