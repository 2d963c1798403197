/*
 * Reply carrying an ImageVO, filled through its setter after construction; the field stays null
 * until that setter is called.
 */
package org.fenlario.header.vm;

import org.fenlario.header.image.ImageVO;
import org.fenlario.header.message.MessageReply;

public class CreateTemplateFromRootVolumeVmReply extends MessageReply {
    private ImageVO inventory;

    public void setInventory(ImageVO inventory) {
        this.inventory = inventory;
    }
}
