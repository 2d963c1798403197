/*
 * API request carrying a list of L3 network UUIDs, an image UUID and a zone UUID, all read-only;
 * the getters return the stored values directly.
 */
package org.fenlario.header.vm;

import java.util.List;

import org.fenlario.header.message.APIMessage;

public class APIGetInterdependentL3NetworksImagesMsg extends APIMessage {
    private List<String> l3NetworkUuids;
    private String imageUuid;
    private String zoneUuid;

    public List<String> getL3NetworkUuids() {
        return l3NetworkUuids;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public String getZoneUuid() {
        return zoneUuid;
    }
}
