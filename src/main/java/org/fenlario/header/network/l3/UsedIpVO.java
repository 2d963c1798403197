/*
 * JPA entity linking an ip string to an L3 network UUID and a VM NIC UUID.
 */
package org.fenlario.header.network.l3;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class UsedIpVO {
    @Id
    public String uuid;
    public String l3NetworkUuid;
    public String ip;
    public String vmNicUuid;
}
