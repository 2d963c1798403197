/*
 * JPA entity for a primary storage keyed by uuid, with total and available capacity as longs.
 */
package org.fenlario.header.storage.primary;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class PrimaryStorageVO {
    @Id
    public String uuid;
    public String name;
    public String zoneUuid;
    public long totalCapacity;
    public long availableCapacity;
}
