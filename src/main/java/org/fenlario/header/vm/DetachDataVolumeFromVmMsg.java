/*
 * NeedReplyMessage pairing a VM uuid with a data volume uuid; both fields have getters but no
 * setters.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class DetachDataVolumeFromVmMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String volumeUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getVolumeUuid() {
        return volumeUuid;
    }
}
