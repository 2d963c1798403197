/*
 * Reply whose inventories list starts empty and is never reassigned; the getter returns that same
 * list, so callers fill it by adding to it.
 */
package org.fenlario.header.vm;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.storage.primary.PrimaryStorageVO;

public class APIGetCandidatePrimaryStoragesForCreatingVmReply extends APIReply {
    private final List<PrimaryStorageVO> inventories = new ArrayList<>();

    public List<PrimaryStorageVO> getInventories() {
        return inventories;
    }
}
