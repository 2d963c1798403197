/*
 * API request naming a VM, one of its NICs and a driver type string; VmInstanceMessage exposes the
 * VM uuid, not the NIC uuid.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIUpdateVmNicDriverMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String vmNicUuid;
    private String driverType;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getVmNicUuid() {
        return vmNicUuid;
    }

    public String getDriverType() {
        return driverType;
    }
}
