/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody12 for a
 * CreateVmCdRomMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.CreateVmCdRomMsg;

public class VmInstanceBase$AjcClosure13
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure13(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Reads the instance, message and join point from the captured state in that order; returns
    // null because the body is void.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody12((VmInstanceBase)state[0], (CreateVmCdRomMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
