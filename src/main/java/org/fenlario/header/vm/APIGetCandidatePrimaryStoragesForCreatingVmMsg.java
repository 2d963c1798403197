package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIGetCandidatePrimaryStoragesForCreatingVmMsg extends APIMessage {
}
