package org.fenlario.header.message;

import java.util.List;

/** The answer of a query that finds a list of things (volumes, images, VMs, ...). */
public class APIListReply extends APIReply {
    private final List<?> inventories;

    public APIListReply(List<?> inventories) {
        this.inventories = inventories;
    }
}
