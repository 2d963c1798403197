package org.fenlario.header.host;

import org.fenlario.header.message.APIEvent;

/** The answer of every host API action: the host as it is after the action. */
public class HostEvent extends APIEvent {
    private HostVO inventory;

    public HostEvent(String apiId) {
        super(apiId);
    }

    public void setInventory(HostVO inventory) {
        this.inventory = inventory;
    }
}
