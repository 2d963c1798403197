/*
 * Lists the Message classes an extension accepts and handles a passed Message.
 */
package org.fenlario.compute.vm;

import java.util.List;

import org.fenlario.header.message.Message;

public interface VmInstanceExtensionManager {
    void handleMessage(Message msg);

    List<Class<? extends Message>> getMessageClasses();
}
