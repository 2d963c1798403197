/*
 * Persistent row, keyed by uuid, holding a priority level with its CPU share weight and OOM score
 * adjustment.
 */
package org.fenlario.header.vm;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class VmPriorityConfigVO {
    @Id
    public String uuid;
    public String level;
    public int cpuShares;
    public int oomScoreAdj;
}
