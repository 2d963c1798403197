/*
 * API request carrying a VM uuid and three int sizes, ram, vram and vgamem; as primitives, each
 * reads 0 when never set.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APISetVmQxlMemoryMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private int ram;
    private int vram;
    private int vgamem;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public int getRam() {
        return ram;
    }

    public int getVram() {
        return vram;
    }

    public int getVgamem() {
        return vgamem;
    }
}
