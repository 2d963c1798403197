package org.fenlario.header.message;

import com.google.gson.JsonObject;
import org.fenlario.Main;
import org.fenlario.core.Json;
import org.fenlario.header.vm.VmInstanceMessage;

/**
 * Wraps another message that must run inside the queue of the VM it names; the wrapped message is
 * given by its class name and its JSON, as on the console.
 */
public class OverlayMessage extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private String messageName;
    private JsonObject message;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public NeedReplyMessage getMessage() {
        return (NeedReplyMessage) Json.gson.fromJson(message, Main.messageClass(messageName));
    }
}
