/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody142 for an
 * APIGetVmBootOrderMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmBootOrderMsg;

public class VmInstanceBase$AjcClosure143
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure143(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Takes the instance, message and join point from the captured state in that order; returns
    // null because the body is void.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody142((VmInstanceBase)state[0], (APIGetVmBootOrderMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
