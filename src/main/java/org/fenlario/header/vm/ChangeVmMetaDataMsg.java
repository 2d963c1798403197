/*
 * NeedReplyMessage naming a VM and carrying an expected and a new value for both its state and its
 * host uuid, all plain strings; ChangeVmMetaDataReply returns one changed flag.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class ChangeVmMetaDataMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    private String expectedState;
    private String state;
    private String expectedHostUuid;
    private String hostUuid;

    public String getExpectedState() {
        return expectedState;
    }

    public String getState() {
        return state;
    }

    public String getExpectedHostUuid() {
        return expectedHostUuid;
    }

    public String getHostUuid() {
        return hostUuid;
    }
}
