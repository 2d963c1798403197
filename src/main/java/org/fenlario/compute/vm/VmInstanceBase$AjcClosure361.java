/*
 * Packs a receiver, an APISetVmDnsMsg, a ReturnValueCompletion and a join point, forwarding them
 * to access$29_aroundBody360 when advice calls run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.APISetVmDnsMsg;

public class VmInstanceBase$AjcClosure361
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure361(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // run returns null, so any DNS result must be passed back through the completion.
    VmInstanceBase.access$29_aroundBody360((VmInstanceBase)state[0], (APISetVmDnsMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
