package org.fenlario.header.vm;

import java.util.Map;

import org.fenlario.header.message.APIReply;

/**
 * Capabilities of one VM (name to value), or of several (VM uuid to such a map).
 */
public class VmCapabilitiesReply extends APIReply {
    private Map<String, ?> capabilities;

    public VmCapabilitiesReply(Map<String, ?> capabilities) {
        this.capabilities = capabilities;
    }
}
