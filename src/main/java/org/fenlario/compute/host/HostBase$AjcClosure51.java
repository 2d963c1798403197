/*
 * Wraps HostBase.doHostStateChange_aroundBody50 for around advice. The slots hold the target, a
 * ChangeHostStateMsg, a Completion and the JoinPoint, and run forwards them in that order.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure51 extends AroundClosure {

	public HostBase$AjcClosure51(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
	 	HostBase.doHostStateChange_aroundBody50(((HostBase) (state[0])),
             ((org.fenlario.header.host.ChangeHostStateMsg) (state[1])),
             ((org.fenlario.header.core.Completion) (state[2])),
             ((org.aspectj.lang.JoinPoint) (state[3])));
		return null;
				}
		}
