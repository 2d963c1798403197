/*
 * Lets around advice proceed into HostBase.handle_aroundBody24 for an APIChangeHostStateMsg, using
 * the target, message and JoinPoint that the constructor stored.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure25 extends AroundClosure {

	public HostBase$AjcClosure25(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody24(((HostBase) (state[0])),
				((org.fenlario.header.host.APIChangeHostStateMsg) (state[1])),
				((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
				}
		}
