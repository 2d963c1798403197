/*
 * JPA entity for one L3 network keyed by uuid; its IP range, gateway, netmask, dns and network
 * services are all plain strings.
 */
package org.fenlario.header.network.l3;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class L3NetworkVO {
    @Id
    public String uuid;
    public String name;
    public String zoneUuid;
    public String startIp;
    public String endIp;
    public String gateway;
    public String netmask;
    public String dns;
    public String networkServices;
}
