/*
 * Keeps an OverlayMessage call's receiver, message and join point so around advice can later run
 * handle_aroundBody332 through this closure.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.OverlayMessage;

public class VmInstanceBase$AjcClosure333
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure333(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The state slots are fixed at construction; the args handed to run play no part.
    VmInstanceBase.handle_aroundBody332((VmInstanceBase)state[0], (OverlayMessage)state[1], (JoinPoint)state[2]);
    return null;
  }
}
