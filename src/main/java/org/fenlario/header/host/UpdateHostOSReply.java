/*
 * Reply carrying one osVersion string, set through its setter; success and error come from
 * MessageReply.
 */
package org.fenlario.header.host;

import org.fenlario.header.message.MessageReply;

public class UpdateHostOSReply extends MessageReply {
    private String osVersion;

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
