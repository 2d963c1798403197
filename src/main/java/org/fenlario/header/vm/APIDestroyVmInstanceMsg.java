/*
 * API request naming a VM and a deletion policy of the type nested in
 * VmInstanceDeletionPolicyManager; both fields are read-only here.
 */
package org.fenlario.header.vm;

import org.fenlario.header.vm.VmInstanceDeletionPolicyManager.VmInstanceDeletionPolicy;
import org.fenlario.header.message.APIMessage;

public class APIDestroyVmInstanceMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    private VmInstanceDeletionPolicy deletionPolicy;

    public VmInstanceDeletionPolicy getDeletionPolicy() {
        return deletionPolicy;
    }
}
