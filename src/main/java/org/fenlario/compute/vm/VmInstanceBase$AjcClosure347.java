/*
 * Keeps a receiver, a Message, a ReturnValueCompletion and a join point so around advice can
 * proceed into access$10_aroundBody346 via run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.message.Message;

public class VmInstanceBase$AjcClosure347
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure347(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The run args are ignored, and the null return means results must flow through the
    // completion.
    VmInstanceBase.access$10_aroundBody346((VmInstanceBase)state[0], (Message)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
    return null;
  }
}
