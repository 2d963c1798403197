package org.fenlario.header.vm;

/**
 * What the three migrate messages share: the VM and the target host (null: the node picks one).
 */
public interface MigrateVmMessage extends VmInstanceMessage {
    String getHostUuid();
}
