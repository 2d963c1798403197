/*
 * Packs the receiver, one String, a Completion and a join point so around advice can invoke
 * access$35_aroundBody366 from run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure367
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure367(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The run args are ignored; only the state fixed at construction is used.
    VmInstanceBase.access$35_aroundBody366((VmInstanceBase)state[0], (String)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
