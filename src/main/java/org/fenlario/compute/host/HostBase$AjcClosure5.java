/*
 * Resumes HostBase.handle_aroundBody4 for an APIUpdateHostNqnMsg, using the target, message and
 * JoinPoint stored at construction, and always returns null.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure5 extends AroundClosure {

	public HostBase$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody4(((HostBase) (state[0])),
				((org.fenlario.header.host.APIUpdateHostNqnMsg) (state[1])),
				((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
				}
		}
