/*
 * Reply holding one ip string, which only the constructor sets since there is no setter.
 */
package org.fenlario.header.network.l3;

import org.fenlario.header.message.MessageReply;

public class AllocateIpReply extends MessageReply {
    private String ip;

    public AllocateIpReply(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }
}
