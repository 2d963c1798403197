/*
 * Persistent row for one VM CD-ROM, keyed by uuid, with its name, device number and ISO uuid.
 */
package org.fenlario.header.vm.cdrom;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class VmCdRomVO {
    @Id
    public String uuid;
    public String name;
    public String vmInstanceUuid;
    public int deviceId;
    public String isoUuid;
}
