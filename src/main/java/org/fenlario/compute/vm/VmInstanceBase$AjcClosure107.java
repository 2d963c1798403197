/*
 * AspectJ around-closure that proceeds into VmInstanceBase.handle_aroundBody106 for an
 * APIGetCandidateIsoForAttachingVmMsg.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.APIGetCandidateIsoForAttachingVmMsg;

public class VmInstanceBase$AjcClosure107
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure107(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Unpacks the instance, message and join point from the captured state in that order; returns
    // null because the body returns nothing.
    Object[] state = this.state;
    VmInstanceBase.handle_aroundBody106((VmInstanceBase)state[0], (APIGetCandidateIsoForAttachingVmMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
