package org.fenlario.header.vm;

public interface VmDetachVolumeExtensionPoint {
}
