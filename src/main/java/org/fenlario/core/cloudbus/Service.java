/*
 * Message handler that CloudBus routes to by getId(); anything it throws becomes an error answer.
 */
package org.fenlario.core.cloudbus;

import org.fenlario.header.message.Message;

public interface Service {
    String getId();

    void handleMessage(Message msg);
}
