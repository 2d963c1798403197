/*
 * Reply type for API requests; it adds nothing to MessageReply's success and error.
 */
package org.fenlario.header.message;

public class APIReply extends MessageReply {
}
