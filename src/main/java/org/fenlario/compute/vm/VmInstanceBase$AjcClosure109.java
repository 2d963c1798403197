/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody108 for a
 * GetVmCapabilitiesMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.GetVmCapabilitiesMsg;

public class VmInstanceBase$AjcClosure109
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure109(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Casts captured state slots 0 to 2 to the instance, message and join point; returns null
    // because the body is void.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody108((VmInstanceBase)state[0], (GetVmCapabilitiesMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
