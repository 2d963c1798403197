/*
 * AspectJ around-closure that proceeds into VmInstanceBase.setIpAllocationStaticIp_aroundBody122
 * with a SetVmStaticIpMsg and a Completion.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.SetVmStaticIpMsg;

public class VmInstanceBase$AjcClosure123
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure123(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Slots 0 to 3 of the captured state hold the instance, message, completion and join point;
    // the outcome reaches the caller through the completion, not the return value.
    Object[] state = this.state;
    VmInstanceBase.setIpAllocationStaticIp_aroundBody122((VmInstanceBase)state[0], (SetVmStaticIpMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
