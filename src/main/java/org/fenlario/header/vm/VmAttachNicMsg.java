/*
 * NeedReplyMessage pairing a VM uuid with an L3 network uuid; both fields have getters but no
 * setters.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class VmAttachNicMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String l3NetworkUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }
}
