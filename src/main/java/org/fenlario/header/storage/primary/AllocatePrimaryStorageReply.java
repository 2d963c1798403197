/*
 * Reply carrying one primary storage UUID, given only through the constructor; success and error
 * are inherited from MessageReply.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.MessageReply;

public class AllocatePrimaryStorageReply extends MessageReply {
    private String primaryStorageUuid;

    public AllocatePrimaryStorageReply(String primaryStorageUuid) {
        this.primaryStorageUuid = primaryStorageUuid;
    }

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }
}
