/*
 * API request pairing a VM uuid with an SSH key string; both fields have getters but no setters.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APISetVmSshKeyMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String sshKey;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getSshKey() {
        return sshKey;
    }
}
