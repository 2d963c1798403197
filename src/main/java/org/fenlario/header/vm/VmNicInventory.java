package org.fenlario.header.vm;

import org.fenlario.core.Json;

public class VmNicInventory {
    public String uuid;
    public String vmInstanceUuid;
    public String l3NetworkUuid;
    public String ip;
    public String mac;
    public int deviceId;
    public String driverType;
    public String state;

    public static VmNicInventory valueOf(VmNicVO vo) {
        return Json.copy(vo, VmNicInventory.class);
    }
}
