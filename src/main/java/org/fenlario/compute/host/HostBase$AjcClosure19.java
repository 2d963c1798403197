/*
 * Bundles a HostBase target, a ChangeHostStateMsg, a Completion and the JoinPoint, in that slot
 * order, so around advice can proceed into maintenanceHook_aroundBody18 with them.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure19 extends AroundClosure {

	public HostBase$AjcClosure19(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.maintenanceHook_aroundBody18(((HostBase) (state[0])),
				((org.fenlario.header.host.ChangeHostStateMsg) (state[1])),
				((org.fenlario.header.core.Completion) (state[2])),
				((org.aspectj.lang.JoinPoint) (state[3])));
		return null;
	}
}
