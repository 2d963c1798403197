/*
 * Packs the receiver, an APIReimageVmInstanceMsg, a NoErrorCompletion and a join point, replaying
 * them into access$49_aroundBody382 from run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.vm.APIReimageVmInstanceMsg;

public class VmInstanceBase$AjcClosure383
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure383(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slot 2 must be a NoErrorCompletion specifically; a plain Completion would fail this cast.
    VmInstanceBase.access$49_aroundBody382((VmInstanceBase)state[0], (APIReimageVmInstanceMsg)state[1], (NoErrorCompletion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
