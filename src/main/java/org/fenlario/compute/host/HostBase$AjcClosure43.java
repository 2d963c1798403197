/*
 * Carries the target, a ChangeHostConnectionStateMsg and the JoinPoint so around advice can
 * proceed into HostBase.handle_aroundBody42; run then gives back null.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure43 extends AroundClosure {

	public HostBase$AjcClosure43(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody42(((HostBase) (state[0])),
                ((org.fenlario.header.host.ChangeHostConnectionStateMsg) (state[1])),
                ((org.aspectj.lang.JoinPoint) (state[2])));
	    return null;
	}
}
