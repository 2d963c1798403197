/*
 * Stores the target, a ChangeHostStatusMsg and the JoinPoint at construction; run casts them back
 * in that order, invokes HostBase.handle_aroundBody26 and then returns null.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure27 extends AroundClosure {

	public HostBase$AjcClosure27(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody26(((HostBase) (state[0])),
				((org.fenlario.header.host.ChangeHostStatusMsg) (state[1])),
				((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
				}
		}
