/*
 * Holds an UpdateVmInstanceMsg call, with its receiver, Completion and join point, so around
 * advice can resume access$45_aroundBody374 through run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.UpdateVmInstanceMsg;

public class VmInstanceBase$AjcClosure375
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure375(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Four slots are read; the args parameter of run is never used.
    VmInstanceBase.access$45_aroundBody374((VmInstanceBase)state[0], (UpdateVmInstanceMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
