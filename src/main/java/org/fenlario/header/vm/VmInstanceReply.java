package org.fenlario.header.vm;

import org.fenlario.header.message.MessageReply;

/**
 * The reply of every internal VM message whose answer is the VM itself.
 */
public class VmInstanceReply extends MessageReply {
    private VmInstanceInventory inventory;

    public VmInstanceReply(VmInstanceInventory inventory) {
        this.inventory = inventory;
    }
}
