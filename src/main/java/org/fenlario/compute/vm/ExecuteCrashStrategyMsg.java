/*
 * An internal VM message, answered with a reply, that asks for the VM's crash strategy to run.
 * VmInstanceBase accepts it only while the VM is Running, Paused, Unknown or Crashed.
 */
package org.fenlario.compute.vm;

import org.fenlario.header.message.NeedReplyMessage;
import org.fenlario.header.vm.VmInstanceMessage;

public class ExecuteCrashStrategyMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String hostUuid;
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public String getHostUuid() {
        return hostUuid;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }
}
