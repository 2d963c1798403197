/*
 * Stores a HostBase target, a HostDeletionMsg and the JoinPoint. When around advice proceeds, run
 * casts them back, calls handle_aroundBody36 and then returns null.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure37 extends AroundClosure {

	public HostBase$AjcClosure37(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody36(((HostBase) (state[0])),
                ((org.fenlario.header.host.HostDeletionMsg) (state[1])),
                ((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
				}
		}
