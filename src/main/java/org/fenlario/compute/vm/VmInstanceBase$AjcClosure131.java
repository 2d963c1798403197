/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody130 for an
 * APISetVmBootModeMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APISetVmBootModeMsg;

public class VmInstanceBase$AjcClosure131
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure131(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Unpacks the instance, message and join point from the constructor's state array; returns
    // null because the body is void.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody130((VmInstanceBase)state[0], (APISetVmBootModeMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
