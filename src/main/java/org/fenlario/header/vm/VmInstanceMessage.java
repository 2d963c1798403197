/*
 * Common view of every message that names a single VM by uuid.
 */
package org.fenlario.header.vm;

public interface VmInstanceMessage {
    String getVmInstanceUuid();
}
