package org.fenlario.compute.vm;

public class InstantiateVmFromNewCreatedStruct {
}
