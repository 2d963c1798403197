package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.header.vm.VmInstanceInventory;

public class VmInstanceExtensionPointEmitter$AjcClosure3 extends AroundClosure
{
	public Object run(Object[] args)
	{
		Object[] closureState = this.state;
		// Five slots: target, VM, String, completion, join point. There is no Boolean slot, so
		// this layout does not match closure 5's.
		VmInstanceExtensionPointEmitter.preMigrateVm_aroundBody2((VmInstanceExtensionPointEmitter)closureState[0], (VmInstanceInventory)closureState[1], (String)closureState[2], (Completion)closureState[3], (JoinPoint)closureState[4]);

		return null;
	}

	public VmInstanceExtensionPointEmitter$AjcClosure3(Object[] args)
	{
		super(args);
	}
}
