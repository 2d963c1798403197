/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody124 for an
 * APIGetVmDnsMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmDnsMsg;

public class VmInstanceBase$AjcClosure125
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure125(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Takes the instance, message and join point from the captured state; returns null because the
    // body is void.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody124((VmInstanceBase)state[0], (APIGetVmDnsMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
