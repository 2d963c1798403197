package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmInstanceInventory;

public class VmInstanceExtensionPointEmitter$AjcClosure7 extends AroundClosure
{
	public Object run(Object[] args)
	{
		Object[] closureState = this.state;
		// Same five-slot layout as closure 3, but this dispatches to the postMigrateVm body. Only
		// the closure class decides which body runs.
		VmInstanceExtensionPointEmitter.postMigrateVm_aroundBody6((VmInstanceExtensionPointEmitter)closureState[0], (VmInstanceInventory)closureState[1], (String)closureState[2], (Completion)closureState[3], (JoinPoint)closureState[4]);

		return null;
	}

	public VmInstanceExtensionPointEmitter$AjcClosure7(Object[] args)
	{
		super(args);
	}
}
