/*
 * VM lifecycle states, stored by constant name in VmInstanceVO.
 */
package org.fenlario.header.vm;

public enum VmInstanceState {
    Created, Starting, Running, Stopping, Stopped, Rebooting, Pausing, Paused, Resuming, Migrating, Destroying,
    Destroyed, Expunging, Unknown, Crashed
}
