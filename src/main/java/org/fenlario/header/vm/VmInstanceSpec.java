package org.fenlario.header.vm;

/**
 * Wraps one VmInstanceInventory in a public field.
 */
public class VmInstanceSpec {
    public VmInstanceInventory vmInventory;
}
