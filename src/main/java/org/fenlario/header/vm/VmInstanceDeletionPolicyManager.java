/*
 * Holds the three deletion policies, Direct, Delay and Never.
 */
package org.fenlario.header.vm;

public class VmInstanceDeletionPolicyManager {
    public enum VmInstanceDeletionPolicy {
        Direct, Delay, Never
    }
}
