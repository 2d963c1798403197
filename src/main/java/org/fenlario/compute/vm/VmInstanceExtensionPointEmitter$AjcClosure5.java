package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmInstanceInventory;

public class VmInstanceExtensionPointEmitter$AjcClosure5 extends AroundClosure
{
	public Object run(Object[] args)
	{
		Object[] closureState = this.state;
		// Slot 3 is cast to the Boolean wrapper, so a null there passes the cast unchanged.
		VmInstanceExtensionPointEmitter.preMigrateVm_aroundBody4((VmInstanceExtensionPointEmitter)closureState[0], (VmInstanceInventory)closureState[1], (String)closureState[2], (Boolean)closureState[3], (Completion)closureState[4], (JoinPoint)closureState[5]);

		return null;
	}

	public VmInstanceExtensionPointEmitter$AjcClosure5(Object[] args)
	{
		super(args);
	}
}
