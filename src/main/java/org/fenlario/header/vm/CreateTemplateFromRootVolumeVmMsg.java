/*
 * NeedReplyMessage pairing a VM uuid with a name string; both fields have getters but no setters.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateTemplateFromRootVolumeVmMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String name;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getName() {
        return name;
    }
}
