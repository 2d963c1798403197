/*
 * API message carrying a state event for one host; its package sends it to CloudBus's host service
 * when it names no serviceId.
 */
package org.fenlario.header.host;

import org.fenlario.header.message.APIMessage;

public class APIChangeHostStateMsg extends APIMessage implements HostMessage {
    private String stateEvent;
    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }

    public String getStateEvent() {
        return stateEvent;
    }
}
