/*
 * Request needing a reply that names one host by UUID, settable so code can build it in place.
 */
package org.fenlario.header.host;

import org.fenlario.header.message.NeedReplyMessage;

public class HostDeletionMsg extends NeedReplyMessage implements HostMessage {
    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }
}
