/*
 * Forwards a ConnectHostMsg and a ReturnValueCompletion, together with the target and the
 * JoinPoint, from slots 0 to 3 into HostBase.lambda$3_aroundBody60 when advice proceeds.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure61 extends AroundClosure {

	public HostBase$AjcClosure61(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
	HostBase.lambda$3_aroundBody60(((HostBase) (state[0])),
            ((org.fenlario.header.host.ConnectHostMsg) (state[1])),
            ((org.fenlario.header.core.ReturnValueCompletion) (state[2])),
            ((org.aspectj.lang.JoinPoint) (state[3])));
		return null;
				}
		}
