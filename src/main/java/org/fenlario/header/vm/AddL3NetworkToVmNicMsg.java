/*
 * NeedReplyMessage naming a VM, one of its NICs and an L3 network; only the VM uuid is exposed
 * through VmInstanceMessage.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class AddL3NetworkToVmNicMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String vmNicUuid;
    private String l3NetworkUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getVmNicUuid() {
        return vmNicUuid;
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }
}
