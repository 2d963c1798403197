/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody114 for an
 * APIDeleteVmStaticIpMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIDeleteVmStaticIpMsg;

public class VmInstanceBase$AjcClosure115
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure115(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Takes the instance, message and join point from captured state slots 0 to 2; returns null
    // because the body is void.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody114((VmInstanceBase)state[0], (APIDeleteVmStaticIpMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
