/*
 * Packs the receiver, an OverlayMessage, a NoErrorCompletion and a join point, then replays them
 * into doOverlayMessage_aroundBody334 when advice calls run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.message.OverlayMessage;

public class VmInstanceBase$AjcClosure335
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure335(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slot 2 must be a NoErrorCompletion specifically; a plain Completion would fail this cast.
    VmInstanceBase.doOverlayMessage_aroundBody334((VmInstanceBase)state[0], (OverlayMessage)state[1], (NoErrorCompletion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
