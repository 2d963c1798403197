/*
 * NeedReplyMessage naming a VM, an ISO and a CD-ROM by uuid; only the VM uuid is exposed through
 * VmInstanceMessage.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class AttachIsoToVmInstanceMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String isoUuid;
    private String cdRomUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getIsoUuid() {
        return isoUuid;
    }

    public String getCdRomUuid() {
        return cdRomUuid;
    }
}
