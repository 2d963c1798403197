/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody146 for an
 * APISetVmClockTrackMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APISetVmClockTrackMsg;

public class VmInstanceBase$AjcClosure147
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure147(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Reads the instance, message and join point from the captured state; returns null because the
    // body returns nothing.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody146((VmInstanceBase)state[0], (APISetVmClockTrackMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
