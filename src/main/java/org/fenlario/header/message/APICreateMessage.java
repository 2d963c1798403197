/*
 * Abstract API message that adds a resourceUuid, readable but not settable here.
 */
package org.fenlario.header.message;

public abstract class APICreateMessage extends APIMessage {
    private String resourceUuid;

    public String getResourceUuid() {
        return resourceUuid;
    }
}
