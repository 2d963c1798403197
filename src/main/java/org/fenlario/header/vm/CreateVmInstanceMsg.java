package org.fenlario.header.vm;

import org.fenlario.header.message.NeedReplyMessage;

public class CreateVmInstanceMsg extends NeedReplyMessage {
}
