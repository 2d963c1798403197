/*
 * Step of a FlowChain: it calls trigger.next() or trigger.fail(...) and uses the data map the
 * whole chain shares.
 */
package org.fenlario.header.core.workflow;

import java.util.Map;

public interface Flow {
    void run(FlowTrigger trigger, Map data);
}
