package org.fenlario.header.vm;

public class VmInstanceSpec {
}
