package org.fenlario.header.network.l3;

import org.fenlario.header.message.NeedReplyMessage;

public class AllocateIpMsg extends NeedReplyMessage {
}
