/*
 * AspectJ around-closure that proceeds into VmInstanceBase.setVmDns_aroundBody128 with an
 * APISetVmDnsMsg and a ReturnValueCompletion.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.APISetVmDnsMsg;

public class VmInstanceBase$AjcClosure129
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure129(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // State slots are instance, message, completion and join point; any result travels through the
    // ReturnValueCompletion, so run itself returns null.
    Object[] state = this.state;
    VmInstanceBase.setVmDns_aroundBody128((VmInstanceBase)state[0], (APISetVmDnsMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
