/*
 * Request needing a reply that pairs a host UUID with a status event string. Both fields have
 * getters and setters, so code can build the message in place before it is used.
 */
package org.fenlario.header.host;

import org.fenlario.header.message.NeedReplyMessage;

public class ChangeHostStatusMsg extends NeedReplyMessage implements HostMessage {
    private String statusEvent;
    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }

    public String getStatusEvent() {
        return statusEvent;
    }

    public void setStatusEvent(String statusEvent) {
        this.statusEvent = statusEvent;
    }
}
