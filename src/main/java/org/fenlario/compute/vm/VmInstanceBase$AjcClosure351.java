/*
 * Carries a receiver, a Message, a List, a ReturnValueCompletion and a join point into
 * access$15_aroundBody350 when around advice runs this closure.
 */
package org.fenlario.compute.vm;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.message.Message;

public class VmInstanceBase$AjcClosure351
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure351(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The List is cast as a raw type, so its element types are not checked at this point.
    VmInstanceBase.access$15_aroundBody350((VmInstanceBase)state[0], (Message)state[1], (List)state[2], (ReturnValueCompletion)state[3], (JoinPoint)state[4]);
    return null;
  }
}
