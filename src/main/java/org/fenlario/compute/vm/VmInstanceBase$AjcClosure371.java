/*
 * Holds a String call with four boolean flags, a Completion and a join point, and forwards them to
 * access$37_aroundBody370 from run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure371
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure371(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slots 2 to 5 are boxed Booleans unwrapped by Conversions.booleanValue; their order must
    // match the body's parameters, because a swap raises no error.
    VmInstanceBase.access$37_aroundBody370((VmInstanceBase)state[0], (String)state[1], Conversions.booleanValue(state[2]), Conversions.booleanValue(state[3]), Conversions.booleanValue(state[4]), Conversions.booleanValue(state[5]), (Completion)state[6], (JoinPoint)state[7]);
    return null;
  }
}
