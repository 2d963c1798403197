/*
 * What a flow calls to continue its chain or to stop it with an error.
 */
package org.fenlario.header.core.workflow;

import org.fenlario.header.errorcode.ErrorCode;

public interface FlowTrigger {
    void next();

    void fail(ErrorCode errorCode);
}
