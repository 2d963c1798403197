/*
 * Resumes HostBase.handle_aroundBody6 for an APIGetHostPowerStatusMsg from the target, message and
 * JoinPoint kept at construction; run returns null.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure7 extends AroundClosure {

	public HostBase$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
	 	HostBase.handle_aroundBody6(((HostBase) (state[0])),
				((org.fenlario.header.host.APIGetHostPowerStatusMsg) (state[1])),
				((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
	}
}
