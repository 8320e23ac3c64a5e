/*
 * Hosts one step of a multi-step flow: it reads the step count, index, name, title and direction
 * from the Intent and shows the matching fragment under a "Step n/m" subtitle. Fragments and
 * toolbar colors come from the navigator of the app's current flow session, which is restarted
 * from the last saved flow id when no navigator is present. A new Intent to this activity re-reads
 * the extras and replaces the shown fragment, sliding in from the side chosen by the backward
 * flag. Back presses go to the flow session unless isBackHandled consumes them.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.R;
import com.dalnevan.uae.util.PrefsHelper;
import com.dalnevan.uae.view.SelectionCallback;

import app.navigation.NavigationFlow;

import java.util.Locale;

import app.navigation3.NavigationHelper;

public class RouterMultiStepActivity extends RouterMultiStepActivityBase {
    /**
     * Intent extra keys that readExtras looks up for each step.
     */
    public static String stepCountExtra = "EXTRA_STEP_COUNT";
    public static String stepIndexExtra = "EXTRA_STEP_INDEX";
    public static String stepNameExtra = "EXTRA_STEP_NAME";
    public static String stepTitleExtra = "EXTRA_STEP_TITLE";
    public static String stepBackwardExtra = "EXTRA_STEP_BACKWARD";

    @BindView(R.id.toolbar_title)
    protected TextView toolbarTitleLabel;
    @BindView(R.id.toolbar_subtitle)
    protected TextView toolbarSubtitleLabel;
    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;

    /**
     * stepIndex is zero-based; showStep shows it plus one.
     */
    protected int stepCount;
    protected int stepIndex;
    protected String stepTitle;
    protected String stepName;
    protected boolean stepBackward;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_router_multi_step;
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();

        readExtras(getIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showStep();
        setupToolbar();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new Intent's extras overwrite all five step fields before the next step is shown.
        readExtras(intent);
        showStep();
    }

    @Override
    public void onBackPressed() {
        // With no flow session the press is ignored; super.onBackPressed is never called here.
        if (isBackHandled()) return;

        NavigationFlow flowSession = VirginApp.getFlowSession();
        if (flowSession!=null) flowSession.goBack(this);
    }

    private void readExtras(Intent intent) {
        // Missing extras fall back to 0, null and false, so an Intent without them shows "Step
        // 1/0".
        stepCount = intent.getIntExtra(stepCountExtra, 0);
        stepIndex = intent.getIntExtra(stepIndexExtra, 0);
        stepName = intent.getStringExtra(stepNameExtra);
        stepTitle = intent.getStringExtra(stepTitleExtra);
        stepBackward = intent.getBooleanExtra(stepBackwardExtra, false);
    }

    private void showStep() {
        // Locale.US keeps the formatted digits the same on every device.
        toolbarSubtitleLabel.setText(String.format(Locale.US, "Step %d/%d", stepIndex + 1, stepCount));
        toolbarSubtitleLabel.setVisibility(View.VISIBLE);

        // Restart the last saved flow when no flow session is active
        if (VirginApp.getFlowSession()!=null && VirginApp.getFlowSession().getNavigator()!=null) {

        } else {
            // With no saved id the method returns after setting the subtitle and shows no
            // fragment.
            String lastFlowId = PrefsHelper.getDefaultPrefs().getString("PREF_LAST_FLOW_ID", null);
            if (lastFlowId != null) {
                VirginApp.startFlow(lastFlowId);
            } else return;
        }

        Fragment fragment = ((NavigationHelper) VirginApp.getFlowSession().getNavigator()).createFragmentForNode(stepName);
        // A null fragment for the step name leaves the toolbar color and the shown fragment
        // unchanged.
        if (fragment==null) return;

        toolbar.setBackgroundResource(((NavigationHelper) VirginApp.getFlowSession().getNavigator()).getRedColor(stepName));

        // Forward steps use the left slide animations and backward steps the right ones.
        int enterAnim = stepBackward ? R.anim.slide_in_right : R.anim.slide_in_left;
        int exitAnim = stepBackward ? R.anim.slide_out_right : R.anim.slide_out_left;
        // No transition animation for the first step
        if (getSupportFragmentManager().findFragmentById(R.ViewIds.container_fragment)==null) {
            enterAnim = exitAnim = 0;
        }

        getSupportFragmentManager()
            .beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim)
            .replace(R.ViewIds.container_fragment, fragment)
            .commit();

        // commit is asynchronous, so onSelected runs before the transaction has been carried out.
        if (fragment instanceof SelectionCallback) {
            ((SelectionCallback)fragment).onSelected();
        }
    }

    private void setupToolbar() {
        // The title is hidden so that only the layout's own title and subtitle labels show, next
        // to the up button.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }
}
