/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody132 for an
 * APIDeleteVmBootModeMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIDeleteVmBootModeMsg;

public class VmInstanceBase$AjcClosure133
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure133(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Captured state slots 0 to 2 give the instance, message and join point; returns null because
    // the body returns nothing.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody132((VmInstanceBase)state[0], (APIDeleteVmBootModeMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
