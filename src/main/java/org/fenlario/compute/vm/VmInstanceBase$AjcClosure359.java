/*
 * Holds a SetVmStaticIpMsg call, with its receiver, Completion and join point, so around advice
 * can resume access$27_aroundBody358 through run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.SetVmStaticIpMsg;

public class VmInstanceBase$AjcClosure359
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure359(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Shares closure 357's argument types, so only the target method distinguishes the two.
    VmInstanceBase.access$27_aroundBody358((VmInstanceBase)state[0], (SetVmStaticIpMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
