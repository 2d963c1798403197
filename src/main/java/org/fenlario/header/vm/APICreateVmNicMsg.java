/*
 * API create request for a NIC, carrying an L3 network UUID and an ip string.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APICreateMessage;

public class APICreateVmNicMsg extends APICreateMessage {
    private String l3NetworkUuid;
    private String ip;

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }

    public String getIp() {
        return ip;
    }
}
