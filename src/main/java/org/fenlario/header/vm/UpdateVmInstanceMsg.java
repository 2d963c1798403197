/*
 * NeedReplyMessage with the same fields as APIUpdateVmInstanceMsg, each with a getter.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class UpdateVmInstanceMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String name;
    private String description;
    private String platform;
    /**
     * Boxed, so cpuNum and memorySize can be null, unlike the primitive int cpuNum and long
     * memorySize of VmInstanceVO.
     */
    private Integer cpuNum;
    private Long memorySize;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPlatform() {
        return platform;
    }

    public Integer getCpuNum() {
        return cpuNum;
    }

    public Long getMemorySize() {
        return memorySize;
    }
}
