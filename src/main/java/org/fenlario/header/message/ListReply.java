package org.fenlario.header.message;

import java.util.List;

/**
 * The reply of every query whose answer is a list (inventories, entities or names).
 */
public class ListReply extends APIReply {
    private final List<?> inventories;

    public ListReply(List<?> inventories) {
        this.inventories = inventories;
    }
}
