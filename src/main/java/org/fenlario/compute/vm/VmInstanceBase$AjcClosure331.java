/*
 * Packs the receiver, a String, a Completion and a join point so around advice can proceed into
 * cancelFlattenOffline_aroundBody330 via run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure331
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure331(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The same slot layout as the online variant, but run dispatches to the offline body.
    VmInstanceBase.cancelFlattenOffline_aroundBody330((VmInstanceBase)state[0], (String)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
