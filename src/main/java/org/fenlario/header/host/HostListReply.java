package org.fenlario.header.host;

import java.util.List;

import org.fenlario.header.message.APIReply;

public class HostListReply extends APIReply {
    private List<HostVO> inventories;

    public void setInventories(List<HostVO> inventories) {
        this.inventories = inventories;
    }
}
