package org.fenlario.header.network.l3;

import org.fenlario.core.Json;

public class L3NetworkInventory {
    public String uuid;
    public String name;
    public String zoneUuid;
    public String startIp;
    public String endIp;
    public String gateway;
    public String netmask;
    public String dns;
    public String networkServices;

    public static L3NetworkInventory valueOf(L3NetworkVO vo) {
        return Json.copy(vo, L3NetworkInventory.class);
    }
}
