/*
 * API request carrying a VM uuid and a list of DNS strings; the getter returns the held list
 * itself, not a copy.
 */
package org.fenlario.header.vm;

import java.util.List;

import org.fenlario.header.message.APIMessage;

public class APISetVmDnsMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private List<String> dns;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public List<String> getDns() {
        return dns;
    }
}
