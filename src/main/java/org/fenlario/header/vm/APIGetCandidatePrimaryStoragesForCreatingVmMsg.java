/*
 * API request carrying an image UUID and a list of data disk sizes as longs; the getter hands back
 * the stored list itself.
 */
package org.fenlario.header.vm;

import java.util.List;

import org.fenlario.header.message.APIMessage;

public class APIGetCandidatePrimaryStoragesForCreatingVmMsg extends APIMessage {
    private String imageUuid;
    private List<Long> dataDiskSizes;

    public String getImageUuid() {
        return imageUuid;
    }

    public List<Long> getDataDiskSizes() {
        return dataDiskSizes;
    }
}
