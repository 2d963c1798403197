/*
 * Request needing a reply that pairs a host UUID with a status event string; both fields have
 * getters only, so it is not filled in place.
 */
package org.fenlario.header.host;

import org.fenlario.header.message.NeedReplyMessage;

public class ChangeHostConnectionStateMsg extends NeedReplyMessage implements HostMessage {
    private String statusEvent;
    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }

    public String getStatusEvent() {
        return statusEvent;
    }
}
