/*
 * Holds a DetachDataVolumeFromVmMsg call, with its receiver, Completion and join point, so around
 * advice can later resume access$11_aroundBody348 through run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.DetachDataVolumeFromVmMsg;

public class VmInstanceBase$AjcClosure349
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure349(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slots are cast in fixed order; a missing or misplaced entry fails here at run time.
    VmInstanceBase.access$11_aroundBody348((VmInstanceBase)state[0], (DetachDataVolumeFromVmMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
