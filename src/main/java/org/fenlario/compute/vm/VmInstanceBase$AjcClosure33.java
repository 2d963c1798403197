/*
 * Holds a VmInstanceBase, a VmCheckOwnStateMsg and a join point so around advice can later invoke
 * handle_aroundBody32 through run.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.vm.VmCheckOwnStateMsg;

public class VmInstanceBase$AjcClosure33
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure33(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slots 0 to 2 are cast in order; a mismatched entry throws ClassCastException.
    VmInstanceBase.handle_aroundBody32((VmInstanceBase)state[0], (VmCheckOwnStateMsg)state[1], (JoinPoint)state[2]);
    return null;
  }
}
