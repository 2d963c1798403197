/*
 * Carries the target, an APIUpdateHostMsg and the JoinPoint in an array, so that proceeding from
 * around advice runs HostBase.handle_aroundBody16 on them.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure17 extends AroundClosure {

	public HostBase$AjcClosure17(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody16(((HostBase) (state[0])),
				((org.fenlario.header.host.APIUpdateHostMsg) (state[1])),
				((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
	}
}
