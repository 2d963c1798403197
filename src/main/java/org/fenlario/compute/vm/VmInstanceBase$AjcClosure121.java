/*
 * AspectJ around-closure that proceeds into VmInstanceBase.setNoIpAllocationStaticIp_aroundBody120
 * with a SetVmStaticIpMsg and a Completion.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.SetVmStaticIpMsg;

public class VmInstanceBase$AjcClosure121
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure121(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // The captured state holds four slots: instance, message, completion, join point. The result
    // reaches the caller through the completion, so null is returned.
    Object[] state = this.state;
    VmInstanceBase.setNoIpAllocationStaticIp_aroundBody120((VmInstanceBase)state[0], (SetVmStaticIpMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
