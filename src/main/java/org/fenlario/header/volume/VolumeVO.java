/*
 * Persistent row for one volume, keyed by uuid, with its VM, primary storage, root image, type,
 * size and status; deviceId is an Integer, so unlike the long size it can be null.
 */
package org.fenlario.header.volume;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class VolumeVO {
    @Id
    public String uuid;
    public String name;
    public String vmInstanceUuid;
    public String primaryStorageUuid;
    public String rootImageUuid;
    public String type;
    public long size;
    public Integer deviceId;
    public String status;
}
