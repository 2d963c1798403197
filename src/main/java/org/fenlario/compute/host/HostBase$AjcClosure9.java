/*
 * Lets around advice proceed into HostBase.handle_aroundBody8 with an APIPowerResetHostMsg,
 * casting the stored target, message and JoinPoint in slot order.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure9 extends AroundClosure {

	public HostBase$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody8(((HostBase) (state[0])),
				((org.fenlario.header.host.APIPowerResetHostMsg) (state[1])),
				((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
				}
		}
