package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class VmInstanceBase$AjcClosure355
  extends AroundClosure
{
  public VmInstanceBase$AjcClosure355(Object[] args)
  {
    super(args);
  }
  
  /**
   * Layout: receiver, completion and join point, so state must have at least three
   * entries.
   */
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    VmInstanceBase.access$24_aroundBody354((VmInstanceBase)state[0], (Completion)state[1], (JoinPoint)state[2]);
    return null;
  }
}
