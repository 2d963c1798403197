/*
 * Packs the receiver, a VmStateChangedOnHostMsg, a NoErrorCompletion and a join point, replaying
 * them into vmStateChangeOnHost_aroundBody36 when advice calls run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.vm.VmStateChangedOnHostMsg;

public class VmInstanceBase$AjcClosure37
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure37(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slot 2 must be a NoErrorCompletion; this body pairs with the three-slot handler in closure
    // 35 that takes the same message.
    VmInstanceBase.vmStateChangeOnHost_aroundBody36((VmInstanceBase)state[0], (VmStateChangedOnHostMsg)state[1], (NoErrorCompletion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
