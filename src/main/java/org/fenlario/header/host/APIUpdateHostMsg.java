/*
 * API message carrying a name, description and management IP for the host named by hostUuid. Each
 * value is read through its own getter, and the package routes the message to the host service.
 */
package org.fenlario.header.host;

import org.fenlario.header.message.APIMessage;

public class APIUpdateHostMsg extends APIMessage implements HostMessage {
    private String name;
    private String description;
    private String managementIp;
    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getManagementIp() {
        return managementIp;
    }
}
