/*
 * NeedReplyMessage naming a VM, one of its NICs and a destination L3 network; only the VM uuid is
 * exposed through VmInstanceMessage.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class ChangeVmNicNetworkMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String vmNicUuid;
    private String destL3NetworkUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getVmNicUuid() {
        return vmNicUuid;
    }

    public String getDestL3NetworkUuid() {
        return destL3NetworkUuid;
    }
}
