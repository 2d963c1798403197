/*
 * Callback with only done(); AsyncBackupAspect calls done() even when its holder throws.
 */
package org.fenlario.header.core;

public abstract class NoErrorCompletion extends AbstractCompletion {
    public NoErrorCompletion(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void done();
}
