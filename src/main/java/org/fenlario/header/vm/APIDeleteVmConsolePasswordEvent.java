/*
 * Event type under VmInstanceEvent that only passes apiId on to its parent.
 */
package org.fenlario.header.vm;

public class APIDeleteVmConsolePasswordEvent extends VmInstanceEvent {
    public APIDeleteVmConsolePasswordEvent(String apiId) {
        super(apiId);
    }
}
