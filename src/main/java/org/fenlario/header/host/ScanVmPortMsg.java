/*
 * Request needing a reply that carries an ip, an int port and a host UUID; port is a primitive, so
 * it reads 0 until set.
 */
package org.fenlario.header.host;

import org.fenlario.header.message.NeedReplyMessage;

public class ScanVmPortMsg extends NeedReplyMessage implements HostMessage {
    private String ip;
    private int port;
    private String hostUuid;

    public String getHostUuid() {
        return hostUuid;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
