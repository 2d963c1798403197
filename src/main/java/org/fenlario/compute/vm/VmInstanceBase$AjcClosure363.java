/*
 * Keeps an APISetVmClockTrackMsg call, with its receiver, Completion and join point, so around
 * advice can proceed into access$31_aroundBody362 via run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.APISetVmClockTrackMsg;

public class VmInstanceBase$AjcClosure363
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure363(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slots 0 to 3 are cast in order, and the run args are not consulted.
    VmInstanceBase.access$31_aroundBody362((VmInstanceBase)state[0], (APISetVmClockTrackMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
