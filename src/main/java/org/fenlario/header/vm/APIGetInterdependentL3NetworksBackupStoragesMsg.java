/*
 * API request carrying a list of L3 network UUIDs, a backup storage UUID and a zone UUID, all
 * read-only; the getters return the stored values directly.
 */
package org.fenlario.header.vm;

import java.util.List;

import org.fenlario.header.message.APIMessage;

public class APIGetInterdependentL3NetworksBackupStoragesMsg extends APIMessage {
    private List<String> l3NetworkUuids;
    private String backupStorageUuid;
    private String zoneUuid;

    public List<String> getL3NetworkUuids() {
        return l3NetworkUuids;
    }

    public String getBackupStorageUuid() {
        return backupStorageUuid;
    }

    public String getZoneUuid() {
        return zoneUuid;
    }
}
