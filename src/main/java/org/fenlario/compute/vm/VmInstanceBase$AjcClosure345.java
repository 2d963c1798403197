/*
 * Packs a VmNicInventory call with four boolean flags, a Completion and a join point, and replays
 * them into access$8_aroundBody344 when around advice calls run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmNicInventory;

public class VmInstanceBase$AjcClosure345
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure345(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slots 2 to 5 hold boxed Booleans; Conversions.booleanValue unboxes each, and their order
    // must match the body's parameters, since swapping flags raises no error.
    VmInstanceBase.access$8_aroundBody344((VmInstanceBase)state[0], (VmNicInventory)state[1], Conversions.booleanValue(state[2]), Conversions.booleanValue(state[3]), Conversions.booleanValue(state[4]), Conversions.booleanValue(state[5]), (Completion)state[6], (JoinPoint)state[7]);
    return null;
  }
}
