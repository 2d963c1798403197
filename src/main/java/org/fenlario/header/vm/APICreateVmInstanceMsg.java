/*
 * API create request holding a VM's name, offering, image, L3 networks with a default one, data
 * disk sizes as longs, host, cluster and strategy; resourceUuid comes from APICreateMessage.
 */
package org.fenlario.header.vm;

import java.util.List;
import org.fenlario.header.message.APICreateMessage;

public class APICreateVmInstanceMsg extends APICreateMessage {
    private String name;
    private String instanceOfferingUuid;
    private String imageUuid;
    private List<String> l3NetworkUuids;
    private String defaultL3NetworkUuid;
    private List<Long> dataDiskSizes;
    private String hostUuid;
    private String clusterUuid;
    private String strategy;
}
