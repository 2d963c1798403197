package org.fenlario.header.host;

import org.fenlario.header.message.APIReply;

/** What a probe found: a BMC's power status (on, off) or a port's (open, closed). */
public class ProbeReply extends APIReply {
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }
}
