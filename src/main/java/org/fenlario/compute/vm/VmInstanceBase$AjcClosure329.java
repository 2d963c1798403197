/*
 * Lets around advice resume cancelFlattenOnline_aroundBody328: the constructor keeps the packed
 * arguments as state, and run unpacks them into the static body.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure329
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure329(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The args passed to run are ignored; slots are read as receiver, String, Completion, join
    // point.
    VmInstanceBase.cancelFlattenOnline_aroundBody328((VmInstanceBase)state[0], (String)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
