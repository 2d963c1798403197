/*
 * NeedReplyMessage naming a VM and a duration in seconds; the long field reads 0 when never set.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class LockVmInstanceMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    private long seconds;

    public long getSeconds() {
        return seconds;
    }
}
