/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody126 for an
 * APISetVmDnsMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APISetVmDnsMsg;

public class VmInstanceBase$AjcClosure127
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure127(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Unpacks captured state slots 0 to 2 as instance, message and join point; returns null
    // because the body returns nothing.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody126((VmInstanceBase)state[0], (APISetVmDnsMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
