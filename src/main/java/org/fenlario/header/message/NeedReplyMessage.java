/*
 * Abstract subclass of Message with no members; the requests in this document extend it.
 */
package org.fenlario.header.message;

public abstract class NeedReplyMessage extends Message {
}
