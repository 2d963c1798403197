/*
 * Lets around advice proceed into HostBase.access$6_aroundBody56 with a ChangeHostStateMsg and a
 * Completion, reading them from stored state along with the target and the JoinPoint.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure57 extends AroundClosure {

	public HostBase$AjcClosure57(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
	HostBase.access$6_aroundBody56(((HostBase) (state[0])),
            ((org.fenlario.header.host.ChangeHostStateMsg) (state[1])),
            ((org.fenlario.header.core.Completion) (state[2])),
            ((org.aspectj.lang.JoinPoint) (state[3])));
		return null;
				}
		}
