/*
 * Base of all messages here: each instance gets an id when created, and a service id can be set
 * later.
 */
package org.fenlario.header.message;

import java.util.UUID;

import org.fenlario.header.core.AsyncBackup;

public abstract class Message implements AsyncBackup {
    /**
     * A random UUID with its four hyphens removed, so 32 hex characters.
     */
    private String id = UUID.randomUUID().toString().replace("-", "");
    /**
     * Marked transient, so Java serialization leaves it out.
     */
    private transient String serviceId;

    public String getId() {
        return id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
