/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody136 for an
 * APIDeleteVmHostnameMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIDeleteVmHostnameMsg;

public class VmInstanceBase$AjcClosure137
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure137(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Takes the instance, message and join point from the captured state; returns null because the
    // body is void.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody136((VmInstanceBase)state[0], (APIDeleteVmHostnameMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
