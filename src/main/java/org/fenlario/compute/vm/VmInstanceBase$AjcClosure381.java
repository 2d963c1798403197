/*
 * Keeps a MigrateVmMessage call, with its receiver, Completion and join point, so around advice
 * can proceed into access$48_aroundBody380 via run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.MigrateVmMessage;

public class VmInstanceBase$AjcClosure381
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure381(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slot 1 is cast to MigrateVmMessage, so any implementing message is accepted.
    VmInstanceBase.access$48_aroundBody380((VmInstanceBase)state[0], (MigrateVmMessage)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
