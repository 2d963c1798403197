/*
 * Holds a SetVmStaticIpMsg call, with its receiver, Completion and join point, so around advice
 * can resume access$26_aroundBody356 through run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.SetVmStaticIpMsg;

public class VmInstanceBase$AjcClosure357
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure357(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Same slot layout as closure 359, but this one dispatches to body 356.
    VmInstanceBase.access$26_aroundBody356((VmInstanceBase)state[0], (SetVmStaticIpMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
