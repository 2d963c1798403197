package org.fenlario.header.vm;

import org.fenlario.header.message.APIEvent;

/**
 * The event of every NIC action whose answer is the NIC itself.
 */
public class VmNicEvent extends APIEvent {
    private VmNicInventory inventory;

    public VmNicEvent(String apiId) {
        super(apiId);
    }

    public void setInventory(VmNicInventory inventory) {
        this.inventory = inventory;
    }
}
