package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view the app's layouts use for legal pages and message bodies.
 */
public class RigidWebView extends WebView {
   public RigidWebView(Context context) { super(context); }
   public RigidWebView(Context context, AttributeSet attrs) { super(context, attrs); }
}
