package com.syvonix.onemedia.common.view;

/**
 * Listeners in this package call onCancelled with null; onSelected gets null or a String.
 */
public abstract interface SelectionCallback
{
	public abstract void onSelected(Object result);

	public abstract void onCancelled(Object result);
}
