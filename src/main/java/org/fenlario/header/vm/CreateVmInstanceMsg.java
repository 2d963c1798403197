/*
 * NeedReplyMessage describing a VM to create, with a name, offering, image, networks, disk sizes,
 * host, cluster and strategy; it is not a VmInstanceMessage, because no VM uuid exists yet.
 */
package org.fenlario.header.vm;

import java.util.List;
import org.fenlario.header.message.NeedReplyMessage;

public class CreateVmInstanceMsg extends NeedReplyMessage {
    private String name;
    private String instanceOfferingUuid;
    private String imageUuid;
    private List<String> l3NetworkUuids;
    /**
     * Held apart from the l3NetworkUuids list and exposed through its own getter.
     */
    private String defaultL3NetworkUuid;
    private List<Long> dataDiskSizes;
    private String hostUuid;
    private String clusterUuid;
    private String strategy;

    public String getName() {
        return name;
    }

    public String getInstanceOfferingUuid() {
        return instanceOfferingUuid;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public List<String> getL3NetworkUuids() {
        return l3NetworkUuids;
    }

    public String getDefaultL3NetworkUuid() {
        return defaultL3NetworkUuid;
    }
}
