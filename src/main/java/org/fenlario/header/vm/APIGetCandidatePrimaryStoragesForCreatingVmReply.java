package org.fenlario.header.vm;

import org.fenlario.header.message.APIReply;

public class APIGetCandidatePrimaryStoragesForCreatingVmReply extends APIReply {
}
