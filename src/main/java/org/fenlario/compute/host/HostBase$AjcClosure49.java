/*
 * Proceeds into HostBase.handle_aroundBody48 with a ChangeHostStateMsg; the constructor's array
 * must put the target, the message and the JoinPoint in slots 0, 1 and 2.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure49 extends AroundClosure {

	public HostBase$AjcClosure49(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody48(((HostBase) (state[0])),
                ((org.fenlario.header.host.ChangeHostStateMsg) (state[1])),
                ((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
				}
		}
