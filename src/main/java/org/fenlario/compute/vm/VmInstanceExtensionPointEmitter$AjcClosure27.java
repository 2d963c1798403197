/*
 * Runs one stored call of the static lambda$21_aroundBody26 on VmInstanceExtensionPointEmitter as
 * an AspectJ around closure: the constructor keeps an argument array, and run later reads its
 * seven slots by position and casts each one before making the call.
 */
package org.fenlario.compute.vm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.vm.VmInstanceInventory;
import org.fenlario.header.vm.VmInstanceMigrateExtensionPoint;

public class VmInstanceExtensionPointEmitter$AjcClosure27 extends AroundClosure
{
	/**
	 * The args parameter is ignored; only the state captured at construction feeds the call.
	 */
	public Object run(Object[] args)
	{
		Object[] closureState = this.state;
		VmInstanceExtensionPointEmitter.lambda$21_aroundBody26((VmInstanceExtensionPointEmitter)closureState[0], (VmInstanceInventory)closureState[1], (String)closureState[2], (ErrorCode)closureState[3], (VmInstanceMigrateExtensionPoint)closureState[4], (WhileCompletion)closureState[5], (JoinPoint)closureState[6]);

		// The body returns nothing, so run yields null whenever the body completes normally.
		return null;
	}

	/**
	 * The array's order must match the casts in run: receiver, inventory, String, Completion,
	 * JoinPoint.
	 */
	public VmInstanceExtensionPointEmitter$AjcClosure27(Object[] args)
	{
		// A state array with fewer than five elements makes run throw
		// ArrayIndexOutOfBoundsException.
		super(args);
	}
}
