/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody102 for an
 * APIGetVmUptimeMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmUptimeMsg;

public class VmInstanceBase$AjcClosure103
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure103(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Slots 0 to 2 of the captured state hold the instance, message and join point; null is
    // returned because the body is void.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody102((VmInstanceBase)state[0], (APIGetVmUptimeMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
