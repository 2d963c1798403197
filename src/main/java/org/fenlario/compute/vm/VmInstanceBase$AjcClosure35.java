/*
 * Packs the receiver, a VmStateChangedOnHostMsg and a join point so around advice can invoke
 * handle_aroundBody34 when it calls run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.VmStateChangedOnHostMsg;

public class VmInstanceBase$AjcClosure35
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure35(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Three slots only, because this handler takes no completion argument.
    VmInstanceBase.handle_aroundBody34((VmInstanceBase)state[0], (VmStateChangedOnHostMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
