package org.fenlario.header.volume;

import org.fenlario.core.Json;

public class VolumeInventory {
    public String uuid;
    public String name;
    public String vmInstanceUuid;
    public String primaryStorageUuid;
    public String rootImageUuid;
    public String type;
    public long size;
    public Integer deviceId;
    public String status;

    public static VolumeInventory valueOf(VolumeVO vo) {
        return Json.copy(vo, VolumeInventory.class);
    }
}
