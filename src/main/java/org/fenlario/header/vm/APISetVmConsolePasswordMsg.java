/*
 * API request pairing a VM uuid with a console password string; both fields have getters but no
 * setters.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APISetVmConsolePasswordMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String consolePassword;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getConsolePassword() {
        return consolePassword;
    }
}
