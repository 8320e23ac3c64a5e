package com.dalnevan.uae.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.fragment.LoginFragment;

/**
 * Sign-in screen: the toolbar and, in its container, the app's sign-in form (e-mail and password,
 * social sign-in, forgotten password), which routes the user on once signed in.
 */
public class LoginActivity extends VirginBaseActivity {

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new LoginFragment())
                    .commit();
        }
    }
}
