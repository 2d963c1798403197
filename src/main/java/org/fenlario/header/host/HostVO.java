/*
 * JPA entity for one host, keyed by uuid. state and status are written as enum names, so
 * reordering their constants keeps stored rows readable while renaming them does not. CPU and
 * memory are each kept as a total and an available long.
 */
package org.fenlario.header.host;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

@Entity
public class HostVO {
    @Id
    public String uuid;
    public String name;
    public String description;
    public String zoneUuid;
    public String clusterUuid;
    public String managementIp;
    public String hostname;
    @Enumerated(EnumType.STRING)
    public HostState state;
    @Enumerated(EnumType.STRING)
    public HostStatus status;
    public String nqn;
    public String osVersion;
    public String ipmiAddress;
    /**
     * Unlike the long fields below, this Integer can be null when no port is set.
     */
    public Integer ipmiPort;
    public String ipmiUsername;
    public String ipmiPassword;
    public long totalCpu;
    public long availableCpu;
    public long totalMemory;
    public long availableMemory;
}
