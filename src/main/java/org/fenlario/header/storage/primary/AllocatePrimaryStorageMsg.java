/*
 * Request needing a reply that carries a long size, a primary storage UUID and a dryRun flag, each
 * with a getter and a setter. Until they are set, size reads 0, dryRun reads false and the UUID
 * reads null.
 */
package org.fenlario.header.storage.primary;

import org.fenlario.header.message.NeedReplyMessage;

public class AllocatePrimaryStorageMsg extends NeedReplyMessage {
    private long size;
    private String primaryStorageUuid;
    private boolean dryRun;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPrimaryStorageUuid() {
        return primaryStorageUuid;
    }

    public void setPrimaryStorageUuid(String primaryStorageUuid) {
        this.primaryStorageUuid = primaryStorageUuid;
    }

    public boolean isDryRun() {
        return dryRun;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }
}
