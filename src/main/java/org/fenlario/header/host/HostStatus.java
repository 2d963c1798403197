/*
 * Host status constants; HostVO stores them by name, so renames change stored values.
 */
package org.fenlario.header.host;

public enum HostStatus {
    Connecting, Connected, Disconnected
}
