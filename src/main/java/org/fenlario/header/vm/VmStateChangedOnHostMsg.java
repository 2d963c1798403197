/*
 * Carries a host's report that a VM's state changed, naming the VM, the host and the new state as
 * a string, and expects a reply. VmLifecycleTest sends it with state Paused and then finds the VM
 * row Paused.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class VmStateChangedOnHostMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String state;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
