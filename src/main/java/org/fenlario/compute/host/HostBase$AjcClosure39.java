/*
 * Holds the target, a ReconnectHostMsg, a NoErrorCompletion and the JoinPoint in slots 0 to 3, and
 * run forwards them in that order to HostBase.reconnectHost_aroundBody38.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure39 extends AroundClosure {

	public HostBase$AjcClosure39(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.reconnectHost_aroundBody38(((HostBase) (state[0])),
                ((org.fenlario.header.host.ReconnectHostMsg) (state[1])),
                ((org.fenlario.header.core.NoErrorCompletion) (state[2])),
                ((org.aspectj.lang.JoinPoint) (state[3])));
		return null;
				}
		}
