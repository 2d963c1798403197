/*
 * NeedReplyMessage naming a VM by uuid, with network uuids, data disk sizes, host, cluster and
 * strategy fields like those of CreateVmInstanceMsg.
 */
package org.fenlario.header.vm;

import java.util.List;
import org.fenlario.header.message.NeedReplyMessage;

public class InstantiateNewCreatedVmInstanceMsg extends NeedReplyMessage implements VmInstanceMessage {
    private String vmInstanceUuid;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    private List<String> l3NetworkUuids;
    private List<Long> dataDiskSizes;
    private String hostUuid;
    private String clusterUuid;
    private String strategy;
}
