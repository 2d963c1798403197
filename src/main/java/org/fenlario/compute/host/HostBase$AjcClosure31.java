/*
 * Keeps the target, a ScanVmPortMsg and the JoinPoint as closure state, and run passes them to
 * HostBase.handle_aroundBody30 when around advice proceeds.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure31 extends AroundClosure {

	public HostBase$AjcClosure31(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody30(((HostBase) (state[0])),
				((org.fenlario.header.host.ScanVmPortMsg) (state[1])),
				((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
				}
		}
