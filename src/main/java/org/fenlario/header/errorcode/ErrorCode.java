/*
 * Code and detail text of a failure; toString joins them as code, colon and details, for example
 * "SYS.NO_SERVICE: no service vm".
 */
package org.fenlario.header.errorcode;

public class ErrorCode {
    private String code;
    private String details;

    public ErrorCode(String code, String details) {
        this.code = code;
        this.details = details;
    }

    @Override
    public String toString() {
        return code + ": " + details;
    }
}
