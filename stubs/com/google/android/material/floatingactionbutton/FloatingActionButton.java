/*
 * Stand-in for Material Components' FloatingActionButton, a library that no reachable registry
 * serves. A plain platform ImageButton, with the constructor that layout inflation needs.
 */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
