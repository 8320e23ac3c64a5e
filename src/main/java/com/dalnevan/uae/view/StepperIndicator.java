package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The step indicator a multi-step activity shows under its fragments.
 */
public class StepperIndicator extends View {
   public StepperIndicator(Context context) { super(context); }
   public StepperIndicator(Context context, AttributeSet attrs) { super(context, attrs); }
}
