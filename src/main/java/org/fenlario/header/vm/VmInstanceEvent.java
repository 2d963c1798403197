package org.fenlario.header.vm;

import org.fenlario.header.message.APIEvent;

/**
 * The event of every VM action whose answer is the VM itself.
 */
public class VmInstanceEvent extends APIEvent {
    private VmInstanceInventory inventory;

    public VmInstanceEvent(String apiId) {
        super(apiId);
    }

    public void setInventory(VmInstanceInventory inventory) {
        this.inventory = inventory;
    }
}
