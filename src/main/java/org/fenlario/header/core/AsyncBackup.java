package org.fenlario.header.core;

/**
 * Anything that must get an answer even when the code holding it throws: messages, completions and
 * task chains. AsyncBackupAspect fails them.
 */
public interface AsyncBackup {
}
