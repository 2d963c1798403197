/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody138 for an
 * APISetVmHostnameMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APISetVmHostnameMsg;

public class VmInstanceBase$AjcClosure139
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure139(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Reads captured state slots 0 to 2 as instance, message and join point; returns null because
    // the body returns nothing.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody138((VmInstanceBase)state[0], (APISetVmHostnameMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
