/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody118 for an internal
 * SetVmStaticIpMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.SetVmStaticIpMsg;

public class VmInstanceBase$AjcClosure119
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure119(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Unpacks the instance, message and join point from the captured state; returns null because
    // the body returns nothing.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody118((VmInstanceBase)state[0], (SetVmStaticIpMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
