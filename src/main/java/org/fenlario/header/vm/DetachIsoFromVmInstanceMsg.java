/*
 * NeedReplyMessage pairing a VM uuid with an ISO uuid; both fields have getters but no setters.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class DetachIsoFromVmInstanceMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String isoUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getIsoUuid() {
        return isoUuid;
    }
}
