/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody14 for a
 * MigrateVmInnerMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.MigrateVmInnerMsg;

public class VmInstanceBase$AjcClosure15
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure15(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Unpacks the instance, message and join point from the captured state in that order; returns
    // null because the body is void.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody14((VmInstanceBase)state[0], (MigrateVmInnerMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
