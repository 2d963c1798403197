/*
 * Builds an inventory from a stored L3NetworkVO through Json.copy; it adds no fields.
 */
package org.fenlario.header.network.l3;

import org.fenlario.core.Json;

public class L3NetworkInventory extends L3NetworkVO {
    public static L3NetworkInventory valueOf(L3NetworkVO vo) {
        return Json.copy(vo, L3NetworkInventory.class);
    }
}
