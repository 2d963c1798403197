/*
 * API request naming a VM by uuid, alongside name and description strings.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIUpdateTemplatedVmInstanceMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String name;
    private String description;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }
}
