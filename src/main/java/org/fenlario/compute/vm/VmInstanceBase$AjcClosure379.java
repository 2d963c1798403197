/*
 * Carries a receiver, an L3NetworkInventory, a VmNicInventory, a ReturnValueCompletion and a join
 * point into access$47_aroundBody378 when around advice runs this closure.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.network.l3.L3NetworkInventory;
import org.fenlario.header.vm.VmNicInventory;

public class VmInstanceBase$AjcClosure379
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure379(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The network inventory comes before the NIC inventory; both are cast, so a swapped order
    // fails with ClassCastException.
    VmInstanceBase.access$47_aroundBody378((VmInstanceBase)state[0], (L3NetworkInventory)state[1], (VmNicInventory)state[2], (ReturnValueCompletion)state[3], (JoinPoint)state[4]);
    return null;
  }
}
