/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody104 for an
 * APITakeVmConsoleScreenshotMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APITakeVmConsoleScreenshotMsg;

public class VmInstanceBase$AjcClosure105
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure105(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Reads the instance, message and join point from the constructor's state array, not from
    // run's argument; returns null.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody104((VmInstanceBase)state[0], (APITakeVmConsoleScreenshotMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
