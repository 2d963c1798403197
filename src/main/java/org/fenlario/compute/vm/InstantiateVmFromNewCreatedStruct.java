/*
 * Choices for the first instantiation of a created VM, copied from its message.
 */
package org.fenlario.compute.vm;

import java.util.List;

public class InstantiateVmFromNewCreatedStruct {
    public List<String> l3NetworkUuids;
    public List<Long> dataDiskSizes;
    public String hostUuid;
    public String clusterUuid;
    public String strategy;
}
