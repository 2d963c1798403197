/*
 * Packs a VmNicInventory call with two boolean flags, a Completion and a join point, replaying
 * them into access$16_aroundBody352 from run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmNicInventory;

public class VmInstanceBase$AjcClosure353
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure353(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slots 2 and 3 are boxed Booleans unwrapped by Conversions.booleanValue; keep them in the
    // body's parameter order, because swapping them raises no error.
    VmInstanceBase.access$16_aroundBody352((VmInstanceBase)state[0], (VmNicInventory)state[1], Conversions.booleanValue(state[2]), Conversions.booleanValue(state[3]), (Completion)state[4], (JoinPoint)state[5]);
    return null;
  }
}
