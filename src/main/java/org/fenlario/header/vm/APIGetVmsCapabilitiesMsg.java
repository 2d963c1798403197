/*
 * API request carrying a list of VM UUIDs instead of a single VM.
 */
package org.fenlario.header.vm;

import java.util.List;
import org.fenlario.header.message.APIMessage;

public class APIGetVmsCapabilitiesMsg extends APIMessage {
    private List<String> vmUuids;

    public List<String> getVmUuids() {
        return vmUuids;
    }
}
