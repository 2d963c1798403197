package org.fenlario.header.message;

/**
 * The reply of a query whose answer is one value: a setting, what an agent reports, a file's text.
 */
public class ValueReply extends APIReply {
    private final Object value;

    public ValueReply(Object value) {
        this.value = value;
    }
}
