/*
 * API request naming a VM and a host uuid, both getter-only; StartVmInstanceMsg carries the same
 * pair with setters.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIStartVmInstanceMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }
}
