/*
 * NeedReplyMessage naming a VM and a state event held as a plain String, not as a VmInstanceState.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class ChangeVmStateMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    private String stateEvent;

    public String getStateEvent() {
        return stateEvent;
    }
}
