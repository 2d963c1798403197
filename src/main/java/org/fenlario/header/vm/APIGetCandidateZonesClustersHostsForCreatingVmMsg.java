/*
 * API request carrying an instance offering UUID, an image UUID and a list of L3 network UUIDs,
 * each read-only here; the getter returns the stored list itself.
 */
package org.fenlario.header.vm;

import java.util.List;
import org.fenlario.header.message.APIMessage;

public class APIGetCandidateZonesClustersHostsForCreatingVmMsg extends APIMessage {
    private String instanceOfferingUuid;
    private String imageUuid;
    private List<String> l3NetworkUuids;

    public String getInstanceOfferingUuid() {
        return instanceOfferingUuid;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public List<String> getL3NetworkUuids() {
        return l3NetworkUuids;
    }
}
