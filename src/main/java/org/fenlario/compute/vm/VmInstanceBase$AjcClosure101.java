/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody100 for an
 * APIConvertVmInstanceToTemplatedVmInstanceMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIConvertVmInstanceToTemplatedVmInstanceMsg;

public class VmInstanceBase$AjcClosure101
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure101(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Takes the instance, message and join point from the state captured at construction; returns
    // null because the body is void.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody100((VmInstanceBase)state[0], (APIConvertVmInstanceToTemplatedVmInstanceMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
