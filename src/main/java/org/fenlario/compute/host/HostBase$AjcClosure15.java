/*
 * Resumes a HostBase message handler from AspectJ around advice. The constructor stores the
 * argument array, and run casts its slots back and calls handle_aroundBody14, returning null.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure15 extends AroundClosure {

	public HostBase$AjcClosure15(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody14(((HostBase) (state[0])),
				((org.fenlario.header.host.APIUpdateHostIpmiMsg) (state[1])),
				((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
	}
}
