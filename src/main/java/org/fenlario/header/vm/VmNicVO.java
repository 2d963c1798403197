/*
 * Persistent row for one virtual NIC, keyed by uuid, holding its VM, L3 network, address, MAC,
 * device number, driver and state.
 */
package org.fenlario.header.vm;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class VmNicVO {
    @Id
    public String uuid;
    public String vmInstanceUuid;
    public String l3NetworkUuid;
    public String ip;
    public String mac;
    public int deviceId;
    public String driverType;
    public String state;
}
