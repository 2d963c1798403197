/*
 * JPA entity for one VM, keyed by uuid.
 */
package org.fenlario.header.vm;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

@Entity
public class VmInstanceVO {
    @Id
    public String uuid;
    public String name;
    public String description;
    public String zoneUuid;
    public String clusterUuid;
    public String hostUuid;
    public String lastHostUuid;
    public String imageUuid;
    public String instanceOfferingUuid;
    public String rootVolumeUuid;
    public String defaultL3NetworkUuid;
    /**
     * Stored as the constant's name, so reordering VmInstanceState is harmless but renaming a
     * constant leaves existing rows unreadable.
     */
    @Enumerated(EnumType.STRING)
    public VmInstanceState state;
    public String type;
    /**
     * Primitive, so both cpuNum and memorySize default to 0 and are never null.
     */
    public int cpuNum;
    public long memorySize;
    public String platform;
}
