/*
 * API request carrying a VM uuid and a boot order held as a List of strings, so its entries keep
 * their order.
 */
package org.fenlario.header.vm;

import java.util.List;

import org.fenlario.header.message.APIMessage;

public class APISetVmBootOrderMsg extends APIMessage implements VmInstanceMessage {
    private String vmInstanceUuid;
    private List<String> bootOrder;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public List<String> getBootOrder() {
        return bootOrder;
    }
}
