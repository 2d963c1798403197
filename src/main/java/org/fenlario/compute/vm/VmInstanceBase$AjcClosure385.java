/*
 * Holds a receiver, one String, a Completion and a join point so around advice can invoke
 * access$50_aroundBody384 through run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure385
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure385(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The state is read in fixed order, and run returns null.
    VmInstanceBase.access$50_aroundBody384((VmInstanceBase)state[0], (String)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
