/*
 * Stores a receiver, a NeedReplyMessage, a ReturnValueCompletion and a join point, then forwards
 * them to access$5_aroundBody338 when around advice runs it.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.message.NeedReplyMessage;

public class VmInstanceBase$AjcClosure339
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure339(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // run always returns null, so the reply value can only reach the caller through the
    // completion.
    VmInstanceBase.access$5_aroundBody338((VmInstanceBase)state[0], (NeedReplyMessage)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
