/*
 * API request that carries a host UUID and a hostname, both read-only here; HostMessage lets
 * callers read the UUID without knowing this type.
 */
package org.fenlario.header.host;

import org.fenlario.header.message.APIMessage;

public class APIUpdateHostnameMsg extends APIMessage implements HostMessage {
    private String hostname;
    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }

    public String getHostname() {
        return hostname;
    }
}
