/*
 * Carries a CreateVmCdRomMsg call, with its receiver, ReturnValueCompletion and join point, so
 * around advice can proceed into access$4_aroundBody336.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.vm.CreateVmCdRomMsg;

public class VmInstanceBase$AjcClosure337
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure337(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // run returns null whatever the body does, so any result must travel back through the
    // ReturnValueCompletion.
    VmInstanceBase.access$4_aroundBody336((VmInstanceBase)state[0], (CreateVmCdRomMsg)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
