/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody10 for a
 * RestoreVmInstanceMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.RestoreVmInstanceMsg;

public class VmInstanceBase$AjcClosure11
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure11(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Reads the instance, message and join point from the captured state; the null return reflects
    // a void body.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody10((VmInstanceBase)state[0], (RestoreVmInstanceMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
