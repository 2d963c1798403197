/*
 * Persisted instance offering row: uuid key, name, CPU count and memory size.
 */
package org.fenlario.header.configuration;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class InstanceOfferingVO {
    @Id
    public String uuid;
    public String name;
    public int cpuNum;
    public long memorySize;
}
