/*
 * API request naming a VM with a name, description, platform, cpu count and memory size; the
 * numbers are boxed, so each can be null.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIUpdateVmInstanceMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String name;
    private String description;
    private String platform;
    private Integer cpuNum;
    private Long memorySize;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }
}
