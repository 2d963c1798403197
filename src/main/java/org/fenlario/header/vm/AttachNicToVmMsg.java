package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Attaches a NIC on the L3 network in the database only: the agent learns of it when the VM next starts.
 */
public class AttachNicToVmMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String l3NetworkUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }
}
