/*
 * Resumes HostBase.handle_aroundBody2 for an APIUpdateHostnameMsg from state kept at construction;
 * if any slot holds the wrong type, run throws ClassCastException.
 */
package org.fenlario.compute.host;

import org.aspectj.runtime.internal.AroundClosure;

public class HostBase$AjcClosure3 extends AroundClosure {

	public HostBase$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HostBase.handle_aroundBody2(((HostBase) (state[0])),
				((org.fenlario.header.host.APIUpdateHostnameMsg) (state[1])),
				((org.aspectj.lang.JoinPoint) (state[2])));
		return null;
				}
		}
