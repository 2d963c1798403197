/*
 * NeedReplyMessage naming a VM and one of its NICs by uuid; both fields have setters, so other
 * code can build and fill it, and VmInstanceMessage exposes only the VM uuid.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class DetachNicFromVmMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String vmNicUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public String getVmNicUuid() {
        return vmNicUuid;
    }

    public void setVmNicUuid(String vmNicUuid) {
        this.vmNicUuid = vmNicUuid;
    }
}
