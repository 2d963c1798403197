/*
 * Host state constants; HostVO stores them by name, so renames change stored values.
 */
package org.fenlario.header.host;

public enum HostState {
    Enabled, Disabled, PreMaintenance, Maintenance
}
