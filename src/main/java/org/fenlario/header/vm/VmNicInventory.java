/*
 * Builds a NIC inventory by copying a NIC row's fields with Json.copy into this subclass.
 */
package org.fenlario.header.vm;

import org.fenlario.core.Json;

public class VmNicInventory extends VmNicVO {
    public static VmNicInventory valueOf(VmNicVO vo) {
        return Json.copy(vo, VmNicInventory.class);
    }
}
