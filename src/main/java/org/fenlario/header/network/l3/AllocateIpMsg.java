/*
 * Request needing a reply that carries an L3 network UUID, a required IP string and a VM NIC UUID.
 * Every field has a getter and a setter, so code fills the message in place. AllocateIpReply in
 * this package holds one ip string, set only by its constructor.
 */
package org.fenlario.header.network.l3;

import org.fenlario.header.message.NeedReplyMessage;

public class AllocateIpMsg extends NeedReplyMessage {
    private String l3NetworkUuid;
    private String requiredIp;
    private String vmNicUuid;

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }

    public void setL3NetworkUuid(String l3NetworkUuid) {
        this.l3NetworkUuid = l3NetworkUuid;
    }

    public String getRequiredIp() {
        return requiredIp;
    }

    public void setRequiredIp(String requiredIp) {
        this.requiredIp = requiredIp;
    }

    public String getVmNicUuid() {
        return vmNicUuid;
    }

    public void setVmNicUuid(String vmNicUuid) {
        this.vmNicUuid = vmNicUuid;
    }
}
