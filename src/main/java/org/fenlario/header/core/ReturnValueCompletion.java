/*
 * Callback that gets a typed result through success or an error through fail; AsyncBackupAspect
 * calls fail with SYS.INTERNAL_ERROR when its holder throws.
 */
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

public abstract class ReturnValueCompletion<T> extends AbstractCompletion {
    public ReturnValueCompletion(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void success(T returnValue);

    public abstract void fail(ErrorCode errorCode);
}
