/*
 * Forwards a PingHostMsg and a ReturnValueCompletion, together with the HostBase target and the
 * JoinPoint, from closure state into HostBase.access$1_aroundBody52 when around advice proceeds.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure53 extends AroundClosure {

	public HostBase$AjcClosure53(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
	HostBase.access$1_aroundBody52(((HostBase) (state[0])),
            ((org.fenlario.header.host.PingHostMsg) (state[1])),
            ((org.fenlario.header.core.ReturnValueCompletion) (state[2])),
            ((org.aspectj.lang.JoinPoint) (state[3])));
		return null;
				}
		}
