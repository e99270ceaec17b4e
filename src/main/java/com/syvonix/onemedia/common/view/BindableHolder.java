/*
 * Generic holder base: subclasses implement bind for one item of type T, the position is stored
 * separately, and the constructor keeps no reference to the view.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

public abstract class BindableHolder<T> {

	private int position;
    
    public BindableHolder(final View view) {
    	
    }
    
    public abstract void bind(final T data);
    
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
	
}
