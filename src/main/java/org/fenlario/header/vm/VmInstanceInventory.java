package org.fenlario.header.vm;

import java.util.List;
import java.util.stream.Collectors;

import org.fenlario.core.Json;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.vm.cdrom.VmCdRomVO;
import org.fenlario.header.volume.VolumeInventory;
import org.fenlario.header.volume.VolumeVO;

public class VmInstanceInventory {
    public String uuid;
    public String name;
    public String description;
    public String zoneUuid;
    public String clusterUuid;
    public String hostUuid;
    public String lastHostUuid;
    public String imageUuid;
    public String instanceOfferingUuid;
    public String rootVolumeUuid;
    public String defaultL3NetworkUuid;
    public String state;
    public String type;
    public int cpuNum;
    public long memorySize;
    public String platform;
    public List<VmNicInventory> vmNics;
    public List<VolumeInventory> allVolumes;
    public List<VmCdRomVO> vmCdRoms;

    public static VmInstanceInventory valueOf(VmInstanceVO vo) {
        DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);
        VmInstanceInventory inv = Json.copy(vo, VmInstanceInventory.class);
        inv.vmNics = dbf.list("from VmNicVO where vmInstanceUuid = ?1 order by deviceId", VmNicVO.class, vo.uuid)
                .stream().map(VmNicInventory::valueOf).collect(Collectors.toList());
        inv.allVolumes = dbf.list("from VolumeVO where vmInstanceUuid = ?1 order by deviceId", VolumeVO.class, vo.uuid)
                .stream().map(VolumeInventory::valueOf).collect(Collectors.toList());
        inv.vmCdRoms = dbf.list("from VmCdRomVO where vmInstanceUuid = ?1 order by deviceId", VmCdRomVO.class, vo.uuid);
        return inv;
    }
}
