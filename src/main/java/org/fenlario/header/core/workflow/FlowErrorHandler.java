/*
 * Gets the first failure's error and the shared data map when a flow calls fail; FlowChain skips
 * the remaining flows, and the constructor arguments are backups for AsyncBackupAspect.
 */
package org.fenlario.header.core.workflow;

import java.util.Map;

import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.errorcode.ErrorCode;

public abstract class FlowErrorHandler extends AbstractCompletion {
    public FlowErrorHandler(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void handle(ErrorCode errorCode, Map data);
}
