package org.fenlario.header.message;

/**
 * Wraps another message that must run inside the queue of the resource it names.
 */
public class OverlayMessage extends NeedReplyMessage {
    private NeedReplyMessage message;

    public NeedReplyMessage getMessage() {
        return message;
    }
}
