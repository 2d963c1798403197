package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

/**
 * Handed to the body that a While runs per item: done() ends this item, allDone() ends the loop,
 * addError(...) records a failure of this item.
 */
public interface WhileCompletion extends AsyncBackup {
    void done();

    void allDone();

    void addError(ErrorCode error);
}
