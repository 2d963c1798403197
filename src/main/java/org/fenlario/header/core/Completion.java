/*
 * Callback with success() and fail(error); AsyncBackupAspect calls fail with SYS.INTERNAL_ERROR
 * when its holder throws.
 */
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

public abstract class Completion extends AbstractCompletion {
    public Completion(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void success();

    public abstract void fail(ErrorCode errorCode);
}
