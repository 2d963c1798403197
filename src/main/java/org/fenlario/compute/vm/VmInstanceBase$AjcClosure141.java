/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody140 for an
 * APIGetVmConsoleAddressMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmConsoleAddressMsg;

public class VmInstanceBase$AjcClosure141
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure141(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Unpacks the instance, message and join point from the constructor's state array, not from
    // run's argument; returns null.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody140((VmInstanceBase)state[0], (APIGetVmConsoleAddressMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
