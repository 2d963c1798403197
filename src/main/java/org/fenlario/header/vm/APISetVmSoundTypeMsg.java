/*
 * API request pairing a VM uuid with a sound type string; both fields have getters but no setters.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APISetVmSoundTypeMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String soundType;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getSoundType() {
        return soundType;
    }
}
