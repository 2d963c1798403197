/*
 * Reply callback that CloudBus stores per message id; it runs once, on the pool.
 */
package org.fenlario.core.cloudbus;

import org.fenlario.header.message.MessageReply;

public interface CloudBusCallBack {
    void run(MessageReply reply);
}
