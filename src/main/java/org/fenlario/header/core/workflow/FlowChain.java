package org.fenlario.header.core.workflow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.header.errorcode.ErrorCode;

/**
 * Runs its flows one after another with one shared data map; the first failure stops the chain
 * and goes to the error handler, else the done handler runs.
 */
public class FlowChain implements FlowTrigger {
    private final List<Flow> flows = new ArrayList<>();
    private final Map data = new HashMap();
    private FlowDoneHandler doneHandler;
    private FlowErrorHandler errorHandler;
    private int index;

    public FlowChain then(Flow flow) {
        flows.add(flow);
        return this;
    }

    public FlowChain done(FlowDoneHandler handler) {
        doneHandler = handler;
        return this;
    }

    public FlowChain error(FlowErrorHandler handler) {
        errorHandler = handler;
        return this;
    }

    public void start() {
        next();
    }

    @Override
    public void next() {
        if (index < flows.size()) {
            flows.get(index++).run(this, data);
        } else if (doneHandler != null) {
            doneHandler.handle(data);
        }
    }

    @Override
    public void fail(ErrorCode errorCode) {
        index = flows.size();
        if (errorHandler != null) {
            errorHandler.handle(errorCode, data);
        }
    }
}
