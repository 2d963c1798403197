/*
 * Request needing a reply that pairs a host UUID with a state event string. Both fields have
 * setters as well as getters, so code can build the message in place before it is used.
 */
package org.fenlario.header.host;

import org.fenlario.header.message.NeedReplyMessage;

public class ChangeHostStateMsg extends NeedReplyMessage implements HostMessage {
    private String stateEvent;
    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }

    public String getStateEvent() {
        return stateEvent;
    }

    public void setStateEvent(String stateEvent) {
        this.stateEvent = stateEvent;
    }

    public void setHostUuid(String hostUuid) {
        this.hostUuid = hostUuid;
    }
}
