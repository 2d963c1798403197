package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

/**
 * Its fields travel to a SetVmStaticIpMsg, which does the work.
 */
public class APISetVmStaticIpMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String l3NetworkUuid;
    private String ip;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }
}
