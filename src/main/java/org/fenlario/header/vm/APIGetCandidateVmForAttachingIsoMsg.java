/*
 * API request naming an ISO by UUID; it names no VM.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIGetCandidateVmForAttachingIsoMsg extends APIMessage {
    private String isoUuid;

    public String getIsoUuid() {
        return isoUuid;
    }
}
