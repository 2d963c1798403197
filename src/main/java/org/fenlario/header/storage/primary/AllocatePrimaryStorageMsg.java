package org.fenlario.header.storage.primary;

import org.fenlario.header.message.NeedReplyMessage;

public class AllocatePrimaryStorageMsg extends NeedReplyMessage {
}
