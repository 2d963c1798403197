/*
 * Reply carrying one changed flag, set only through its constructor.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.MessageReply;

public class ChangeVmMetaDataReply extends MessageReply {
    private boolean changed;

    public ChangeVmMetaDataReply(boolean changed) {
        this.changed = changed;
    }
}
