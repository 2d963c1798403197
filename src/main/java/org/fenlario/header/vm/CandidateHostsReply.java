package org.fenlario.header.vm;

import java.util.List;
import java.util.stream.Collectors;

import org.fenlario.header.host.HostVO;
import org.fenlario.header.message.APIReply;

/**
 * Hosts a VM could go to, with their clusters and zones.
 */
public class CandidateHostsReply extends APIReply {
    /**
     * Zone and cluster uuids are deduplicated, keeping the order in which each was first seen;
     * host uuids are not deduplicated.
     */
    private List<String> zoneUuids;
    private List<String> clusterUuids;
    private List<String> hostUuids;

    /**
     * One stream pass per list: hosts A(z1,c1), B(z1,c2), C(z1,c1) give zones [z1], clusters
     * [c1,c2] and hosts [A,B,C]; an empty list gives three empty lists.
     */
    public CandidateHostsReply(List<HostVO> hosts) {
        zoneUuids = hosts.stream().map(h -> h.zoneUuid).distinct().collect(Collectors.toList());
        clusterUuids = hosts.stream().map(h -> h.clusterUuid).distinct().collect(Collectors.toList());
        hostUuids = hosts.stream().map(h -> h.uuid).collect(Collectors.toList());
    }
}
