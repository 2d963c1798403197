/*
 * Proceeds from around advice into HostBase.handle_aroundBody28 with an UpdateHostOSMsg; the state
 * array must hold the target, the message and the JoinPoint in that order.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure29 extends AroundClosure {

	public HostBase$AjcClosure29(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody28(((HostBase) (state[0])),
				((org.fenlario.header.host.UpdateHostOSMsg) (state[1])),
				((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
				}
		}
