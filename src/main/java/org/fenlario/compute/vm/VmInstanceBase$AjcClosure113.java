/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody112 for an
 * APIGetVmHostnameMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmHostnameMsg;

public class VmInstanceBase$AjcClosure113
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure113(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Unpacks the instance, message and join point from the constructor's state array; returns
    // null because the body returns nothing.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody112((VmInstanceBase)state[0], (APIGetVmHostnameMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
