/*
 * JPA entity for a backup storage keyed by uuid, with a name and a zone.
 */
package org.fenlario.header.storage.backup;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class BackupStorageVO {
    @Id
    public String uuid;
    public String name;
    public String zoneUuid;
}
