/*
 * Keeps an APIChangeInstanceOfferingMsg call, with its receiver, Completion and join point, so
 * around advice can proceed into access$38_aroundBody372 via run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.APIChangeInstanceOfferingMsg;

public class VmInstanceBase$AjcClosure373
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure373(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The casts follow slot order: receiver, message, completion, then the join point last.
    VmInstanceBase.access$38_aroundBody372((VmInstanceBase)state[0], (APIChangeInstanceOfferingMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
