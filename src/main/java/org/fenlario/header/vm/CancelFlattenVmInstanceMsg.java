/*
 * NeedReplyMessage that names one VM by uuid through VmInstanceMessage.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class CancelFlattenVmInstanceMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }
}
