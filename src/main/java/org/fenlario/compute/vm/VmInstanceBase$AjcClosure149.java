/*
 * AspectJ around-closure that proceeds into VmInstanceBase.setVmClockTrack_aroundBody148 with an
 * APISetVmClockTrackMsg and a Completion.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.APISetVmClockTrackMsg;

public class VmInstanceBase$AjcClosure149
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure149(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Slots 0 to 3 hold the instance, message, completion and join point; the result goes back
    // through the completion, so run returns null.
    Object[] state = this.state;
    VmInstanceBase.setVmClockTrack_aroundBody148((VmInstanceBase)state[0], (APISetVmClockTrackMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
