/*
 * API request pairing a VM uuid with a clock track string; both fields have getters but no
 * setters.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APISetVmClockTrackMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String clockTrack;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getClockTrack() {
        return clockTrack;
    }
}
