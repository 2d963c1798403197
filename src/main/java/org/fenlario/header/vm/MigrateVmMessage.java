package org.fenlario.header.vm;

public interface MigrateVmMessage extends VmInstanceMessage {
}
