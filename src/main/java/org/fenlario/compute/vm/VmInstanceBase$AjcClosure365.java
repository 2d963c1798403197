/*
 * Holds an APISetVmBootVolumeMsg call, with its receiver, Completion and join point, so around
 * advice can resume access$33_aroundBody364 through run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.APISetVmBootVolumeMsg;

public class VmInstanceBase$AjcClosure365
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure365(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // A wrong type in any slot throws ClassCastException before the body starts.
    VmInstanceBase.access$33_aroundBody364((VmInstanceBase)state[0], (APISetVmBootVolumeMsg)state[1], (Completion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
