/*
 * Packs a generic Message call, its receiver, a Completion and a join point so around advice can
 * resume access$6_aroundBody340 through run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.Message;

public class VmInstanceBase$AjcClosure341
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure341(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slot 1 accepts any Message subtype, since only the base type is cast.
    VmInstanceBase.access$6_aroundBody340((VmInstanceBase)state[0], (Message)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
