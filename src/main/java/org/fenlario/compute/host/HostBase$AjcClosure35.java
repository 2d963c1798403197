/*
 * Proceeds into HostBase.handle_aroundBody34 with a PingHostMsg taken from slot 1 of the stored
 * state, after the HostBase target in slot 0.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure35 extends AroundClosure {

	public HostBase$AjcClosure35(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody34(((HostBase) (state[0])),
				((org.fenlario.header.host.PingHostMsg) (state[1])),
				((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
				}
		}
