/*
 * Abstract base of API requests; each is also a NeedReplyMessage through inheritance.
 */
package org.fenlario.header.message;

public abstract class APIMessage extends NeedReplyMessage {
}
