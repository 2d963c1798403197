/*
 * VmInstanceEvent subtype with no fields of its own, built from an API id.
 */
package org.fenlario.header.vm;

public class APISetVmBootVolumeEvent extends VmInstanceEvent {
    public APISetVmBootVolumeEvent(String apiId) {
        super(apiId);
    }
}
