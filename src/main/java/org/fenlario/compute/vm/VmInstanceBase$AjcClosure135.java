/*
 * AspectJ around-closure that proceeds into VmInstanceBase.setVmHostname_aroundBody134 with a
 * hostname string and a Completion.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure135
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure135(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // State slots are instance, hostname, completion and join point; the outcome is reported
    // through the completion, so null is returned.
    Object[] state = this.state;
    VmInstanceBase.setVmHostname_aroundBody134((VmInstanceBase)state[0], (String)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
