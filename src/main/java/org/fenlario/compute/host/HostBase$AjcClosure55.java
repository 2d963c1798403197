/*
 * Holds a target, a ReconnectHostMsg, a NoErrorCompletion and the JoinPoint in slots 0 to 3; run
 * casts each one, calls HostBase.access$3_aroundBody54 and returns null.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure55 extends AroundClosure {

	public HostBase$AjcClosure55(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
	HostBase.access$3_aroundBody54(((HostBase) (state[0])),
            ((org.fenlario.header.host.ReconnectHostMsg) (state[1])),
            ((org.fenlario.header.core.NoErrorCompletion) (state[2])),
            ((org.aspectj.lang.JoinPoint) (state[3])));
		return null;
				}
		}
