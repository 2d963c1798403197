/*
 * Result of an API call, tied to its request by apiId, which is fixed at construction. success
 * starts true and follows each setError call.
 */
package org.fenlario.header.message;

import org.fenlario.header.errorcode.ErrorCode;

public class APIEvent extends Message {
    private String apiId;
    private boolean success = true;
    private ErrorCode error;

    public APIEvent(String apiId) {
        this.apiId = apiId;
    }

    public String getApiId() {
        return apiId;
    }

    public boolean isSuccess() {
        return success;
    }

    public ErrorCode getError() {
        return error;
    }

    public void setError(ErrorCode error) {
        this.error = error;
        // Example: setError(e) with a non-null e gives false; a later setError(null) gives true
        // again.
        this.success = error == null;
    }
}
