/*
 * API request with a level string and two boxed Integer values that may be null; it is not a
 * VmInstanceMessage, so it names no VM.
 */
package org.fenlario.header.vm;

import org.fenlario.header.message.APIMessage;

public class APIUpdatePriorityConfigMsg extends APIMessage {
    private String level;
    private Integer cpuShares;
    private Integer oomScoreAdj;

    public String getLevel() {
        return level;
    }

    public Integer getCpuShares() {
        return cpuShares;
    }

    public Integer getOomScoreAdj() {
        return oomScoreAdj;
    }
}
