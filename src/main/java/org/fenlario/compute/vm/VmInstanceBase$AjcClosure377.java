/*
 * Packs a receiver, an APIAttachVmNicToVmMsg, a ReturnValueCompletion and a join point, forwarding
 * them to access$46_aroundBody376 when advice calls run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.APIAttachVmNicToVmMsg;

public class VmInstanceBase$AjcClosure377
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure377(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // run returns null, so the attach result can only return through the completion.
    VmInstanceBase.access$46_aroundBody376((VmInstanceBase)state[0], (APIAttachVmNicToVmMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
