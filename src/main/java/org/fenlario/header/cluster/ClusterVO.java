/*
 * Persisted cluster row, keyed by uuid, holding its zone uuid.
 */
package org.fenlario.header.cluster;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class ClusterVO {
    @Id
    public String uuid;
    public String name;
    public String zoneUuid;
}
