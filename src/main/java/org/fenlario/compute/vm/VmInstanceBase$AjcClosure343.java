/*
 * Carries five values, namely receiver, VmInstanceInventory, String, Completion and join point, so
 * around advice can invoke access$7_aroundBody342 through run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmInstanceInventory;

public class VmInstanceBase$AjcClosure343
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure343(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The join point sits in the last slot, index 4, after the four call values.
    VmInstanceBase.access$7_aroundBody342((VmInstanceBase)state[0], (VmInstanceInventory)state[1], (String)state[2], (Completion)state[3], (JoinPoint)state[4]);
    return null;
  }
}
