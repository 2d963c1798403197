/*
 * API request pairing a VM uuid with a hostname string; both fields have getters but no setters.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APISetVmHostnameMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String hostname;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getHostname() {
        return hostname;
    }
}
