/*
 * AspectJ around-closure that lets AsyncBackupAspect proceed into
 * VmInstanceBase$99.handle_aroundBody0; it returns null because that body returns nothing.
 */
package org.fenlario.compute.vm;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class VmInstanceBase$99$AjcClosure1
  extends AroundClosure
{
  public VmInstanceBase$99$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    VmInstanceBase$99.handle_aroundBody0((VmInstanceBase$99)args[0], (Map)state[1]);
    return null;
  }
}
