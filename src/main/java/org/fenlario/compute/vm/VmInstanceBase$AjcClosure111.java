/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody110 for an
 * APIGetVmCapabilitiesMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetVmCapabilitiesMsg;

public class VmInstanceBase$AjcClosure111
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure111(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Slot order in the captured state is instance, message, join point; returns null because the
    // body is void.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody110((VmInstanceBase)state[0], (APIGetVmCapabilitiesMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
