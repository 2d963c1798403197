package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.vm.VmInstanceInventory;

public class VmInstanceExtensionPointEmitter$AjcClosure9 extends AroundClosure
{
	public Object run(Object[] args)
	{
		Object[] closureState = this.state;
		// Slot 0 supplies the emitter instance that the static body acts on in place of this.
		VmInstanceExtensionPointEmitter.afterMigrateVm_aroundBody8((VmInstanceExtensionPointEmitter)closureState[0], (VmInstanceInventory)closureState[1], (String)closureState[2], (NoErrorCompletion)closureState[3], (JoinPoint)closureState[4]);

		return null;
	}

	public VmInstanceExtensionPointEmitter$AjcClosure9(Object[] args)
	{
		super(args);
	}
}
