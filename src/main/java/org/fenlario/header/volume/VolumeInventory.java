/*
 * Builds a volume inventory by copying a volume row's fields with Json.copy into this subclass.
 */
package org.fenlario.header.volume;

import org.fenlario.core.Json;

public class VolumeInventory extends VolumeVO {
    public static VolumeInventory valueOf(VolumeVO vo) {
        return Json.copy(vo, VolumeInventory.class);
    }
}
