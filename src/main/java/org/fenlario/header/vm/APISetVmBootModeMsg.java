/*
 * API request carrying a VM uuid and a boot mode string; both fields have getters but no setters.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APISetVmBootModeMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String bootMode;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getBootMode() {
        return bootMode;
    }
}
