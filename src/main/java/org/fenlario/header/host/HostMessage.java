/*
 * Lets code read a host UUID from any message that implements it.
 */
package org.fenlario.header.host;

public interface HostMessage {
    String getHostUuid();
}
