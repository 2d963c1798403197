/*
 * Resumes HostBase.handle_aroundBody40 for a ReconnectHostMsg; unlike the four-slot reconnect
 * closures, its state carries no completion, only the target, the message and the JoinPoint.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure41 extends AroundClosure {

	public HostBase$AjcClosure41(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody40(((HostBase) (state[0])),
                ((org.fenlario.header.host.ReconnectHostMsg) (state[1])),
                ((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
				}
		}
