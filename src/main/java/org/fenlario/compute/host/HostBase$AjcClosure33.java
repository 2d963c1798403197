/*
 * Wraps a four-argument HostBase call. The slots hold the target, a PingHostMsg, a
 * ReturnValueCompletion and the JoinPoint, and run passes them unchanged to
 * doPingHost_aroundBody32.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure33 extends AroundClosure {

	public HostBase$AjcClosure33(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.doPingHost_aroundBody32(((HostBase) (state[0])),
                ((org.fenlario.header.host.PingHostMsg) (state[1])),
                ((org.fenlario.header.core.ReturnValueCompletion) (state[2])),
                ((org.aspectj.lang.JoinPoint) (state[3])));
		return null;
				}
		}
