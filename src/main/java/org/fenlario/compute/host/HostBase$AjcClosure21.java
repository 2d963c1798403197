/*
 * Replays HostBase.handle_aroundBody20 for an APIReconnectHostMsg, using the state array given at
 * construction; run always returns null.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure21 extends AroundClosure {

	public HostBase$AjcClosure21(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody20(((HostBase) (state[0])),
				((org.fenlario.header.host.APIReconnectHostMsg) (state[1])),
				((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
	}
}
