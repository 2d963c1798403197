/*
 * Wraps HostBase.lambda$2_aroundBody58. Its six-slot state holds the target, an Integer, a raw
 * List, another Integer, a WhileCompletion and the JoinPoint, and run casts them in that order.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure59 extends AroundClosure {

	public HostBase$AjcClosure59(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
	HostBase.lambda$2_aroundBody58(((HostBase) (state[0])),
            ((java.lang.Integer) (state[1])),
            ((java.util.List) (state[2])),
            ((java.lang.Integer) (state[3])),
            ((org.fenlario.header.core.WhileCompletion) (state[4])),
            ((org.aspectj.lang.JoinPoint) (state[5])));
		return null;
				}
		}
