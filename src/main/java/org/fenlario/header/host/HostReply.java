package org.fenlario.header.host;

import org.fenlario.header.message.MessageReply;

public class HostReply extends MessageReply {
    private HostVO inventory;

    public void setInventory(HostVO inventory) {
        this.inventory = inventory;
    }
}
