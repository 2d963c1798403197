/*
 * Handle a chain task calls next() on to start the following task of its signature.
 */
package org.fenlario.core.thread;

import org.fenlario.header.core.AsyncBackup;

public interface SyncTaskChain extends AsyncBackup {
    void next();
}
