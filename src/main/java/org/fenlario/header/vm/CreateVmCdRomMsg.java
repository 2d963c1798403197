/*
 * NeedReplyMessage naming a VM and a CD-ROM name; unlike most of these messages, both fields have
 * setters, so other code can build and fill it.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateVmCdRomMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String name;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }
}
