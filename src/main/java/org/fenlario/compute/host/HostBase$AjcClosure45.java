/*
 * Lets around advice proceed into HostBase.handle_aroundBody44 for a ConnectHostMsg, reading the
 * target, the message and the JoinPoint from the three-slot state array.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure45 extends AroundClosure {

	public HostBase$AjcClosure45(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody44(((HostBase) (state[0])),
                ((org.fenlario.header.host.ConnectHostMsg) (state[1])),
                ((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
				}
		}
