/*
 * API message carrying IPMI address, port, user name and password for the host named by hostUuid.
 * The port is an Integer, so it can be null, and the package sends the message to the host service
 * when no serviceId is set.
 */
package org.fenlario.header.host;

import org.fenlario.header.message.APIMessage;

public class APIUpdateHostIpmiMsg extends APIMessage implements HostMessage {
    private String ipmiAddress;
    private Integer ipmiPort;
    private String ipmiUsername;
    private String ipmiPassword;
    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }

    public String getIpmiAddress() {
        return ipmiAddress;
    }

    public Integer getIpmiPort() {
        return ipmiPort;
    }

    public String getIpmiUsername() {
        return ipmiUsername;
    }

    public String getIpmiPassword() {
        return ipmiPassword;
    }
}
