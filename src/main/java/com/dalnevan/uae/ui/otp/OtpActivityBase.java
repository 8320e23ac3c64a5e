package com.dalnevan.uae.ui.otp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import ui.base.activity.BaseViewModelActivity;

import ui.viewmodel.BaseViewModel;

import xt.c_2;
import xt.e_2;

public abstract class OtpActivityBase<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewModelActivity<VB, VM> {
  private boolean injected = false;

  OtpActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // Set before the inject call, so injection runs at most once per instance even if this is
    // called again; an inject that throws is not retried.
    if (!injected) {
      injected = true;
      ((OtpAuthenticationActivityInjector) ((c_2) e_2.a(this)).generatedComponent()).inject((OtpAuthenticationActivity) e_2.a(this));
    }
  }
}
