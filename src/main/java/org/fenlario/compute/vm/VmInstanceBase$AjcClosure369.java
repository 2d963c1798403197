/*
 * Carries a receiver, two Strings, a Completion and a join point into access$36_aroundBody368 when
 * around advice runs this closure.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure369
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure369(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Both slot 1 and slot 2 are Strings, so swapping them passes the casts silently and only
    // their position keeps them apart.
    VmInstanceBase.access$36_aroundBody368((VmInstanceBase)state[0], (String)state[1], (String)state[2], (Completion)state[3], (JoinPoint)state[4]);
    return null;
  }
}
