/*
 * Wraps a call for an APIDeleteHostMsg. run reads slot 0 as the HostBase target, slot 1 as the
 * message and slot 2 as the JoinPoint, then calls handle_aroundBody22.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure23 extends AroundClosure {

	public HostBase$AjcClosure23(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody22(((HostBase) (state[0])),
				((org.fenlario.header.host.APIDeleteHostMsg) (state[1])),
				((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
				}
		}
