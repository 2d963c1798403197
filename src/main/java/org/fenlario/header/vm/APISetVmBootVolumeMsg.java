/*
 * API request pairing a VM uuid with a volume uuid; both fields have getters but no setters.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APISetVmBootVolumeMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String volumeUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getVolumeUuid() {
        return volumeUuid;
    }
}
