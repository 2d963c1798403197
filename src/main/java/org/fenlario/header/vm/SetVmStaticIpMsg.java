/*
 * NeedReplyMessage naming a VM, an L3 network and an IP string; it has the same three fields as
 * APISetVmStaticIpMsg, and all three have getters here.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class SetVmStaticIpMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String l3NetworkUuid;
    private String ip;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }

    public String getIp() {
        return ip;
    }
}
