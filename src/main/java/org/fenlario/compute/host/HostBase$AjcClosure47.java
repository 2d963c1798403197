/*
 * Wraps HostBase.connect_aroundBody46. The state holds the target, a ConnectHostMsg, a Completion
 * and the JoinPoint, and run casts each slot before forwarding all four.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure47 extends AroundClosure {

	public HostBase$AjcClosure47(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.connect_aroundBody46(((HostBase) (state[0])),
                ((org.fenlario.header.host.ConnectHostMsg) (state[1])),
                ((org.fenlario.header.core.Completion) (state[2])),
                ((org.aspectj.lang.JoinPoint) (state[3])));
		return null;
				}
		}
