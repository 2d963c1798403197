/*
 * API request that carries a host UUID and an nqn string; as a HostMessage it hands out the host
 * UUID.
 */
package org.fenlario.header.host;

import org.fenlario.header.message.APIMessage;

public class APIUpdateHostNqnMsg extends APIMessage implements HostMessage {
    private String nqn;
    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }

    public String getNqn() {
        return nqn;
    }
}
