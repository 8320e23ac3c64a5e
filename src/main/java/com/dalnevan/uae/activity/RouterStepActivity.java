/*
 * Hosts one step of a navigation flow: the step name, title, back and modal flags come from intent
 * extras read in onPreCreate, and onCreate styles the toolbar, asks the flow session's navigator
 * for the step's fragment and shows it. If there is no flow session or navigator, the last flow id
 * stored in preferences restarts the flow; with none stored, no fragment is shown. The activity
 * also takes NFC foreground dispatch between onResume and onPause. It hands each tag delivered
 * through onNewIntent to the current fragment when that is the NFC reader fragment.
 */
package com.dalnevan.uae.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcF;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.navigation3.NavigationHelper;

import butterknife.BindView;

import invitation.ToolbarProvider;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.fragment.SignUpVideoVerificationNFCReaderFragment;
import com.dalnevan.uae.util.Prefs;
import com.dalnevan.uae.view.BookingConfirmationListener;


public class RouterStepActivity extends RouterStepActivityBase implements ToolbarProvider {
    /**
     * Extra names a caller must put on the launching intent; each is read in readIntentExtras or
     * getLayoutResId.
     */
    public static String stepNameKey = "EXTRA_STEP_NAME";
    public static String stepTitleKey = "EXTRA_STEP_TITLE";
    public static String stepBackwardKey = "EXTRA_STEP_BACKWARD";
    public static String stepCanGoBackKey = "EXTRA_STEP_CAN_GO_BACK";
    public static String layoutIdKey = "EXTRA_LAYOUT_ID";
    public static String statusBarColorKey = "EXTRA_STATUS_BAR_COLOR";
    public static String isModalKey = "EXTRA_IS_MODAL";

    protected String stepName;
    protected String stepTitle;
    protected boolean stepBackward;
    protected boolean stepCanGoBack;
    protected int layoutId;
    protected boolean isModal;

    @BindView(R.id.toolbar_actionbar)
    protected Toolbar toolbar;
    private Fragment currentFragment;

    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] nfcFilters;
    private String[][] nfcTechLists;

    /**
     * Missing extras become null or false. layoutId is filled from statusBarColorKey and is used
     * only as a status bar colour. The content layout comes from layoutIdKey in getLayoutResId.
     */
    private void readIntentExtras(Intent intent) {
        stepName = intent.getStringExtra(stepNameKey);
        stepTitle = intent.getStringExtra(stepTitleKey);
        stepBackward = intent.getBooleanExtra(stepBackwardKey, false);
        stepCanGoBack = intent.getBooleanExtra(stepCanGoBackKey, false);
        layoutId = intent.getIntExtra(statusBarColorKey, 0);
        isModal = intent.getBooleanExtra(isModalKey, false);
    }

    private void showStepFragment() {
        if (VirginApp.getFlowSession() == null || VirginApp.getFlowSession().getNavigator() == null) {
            String lastFlowId = Prefs.getDefaultPrefs().getString("PREF_LAST_FLOW_ID", null);
            if (lastFlowId == null) {
                return;
            }
            VirginApp.startFlow(lastFlowId);
        }
        // The navigator is cast to NavigationHelper, so a navigator of another type throws
        // ClassCastException here.
        currentFragment = ((NavigationHelper) VirginApp.getFlowSession().getNavigator()).createFragmentForNode(stepName);
        if (currentFragment == null) {
            return;
        }
        // replace, not add, so any fragment already in the container is swapped out.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, currentFragment).commit();

        // onSelected runs right after commit, which only schedules the transaction.
        if (currentFragment instanceof BookingConfirmationListener) {
            ((BookingConfirmationListener)currentFragment).onSelected();
        }
    }

    private void setupNfc() {
        // getDefaultAdapter returns null on devices without NFC, and all NFC setup and dispatch
        // calls are then skipped.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if(nfcAdapter!=null){
            // The pending intent targets this same activity class with SINGLE_TOP, so a tag found
            // while it is on top arrives through onNewIntent. FLAG_MUTABLE lets the system add the
            // tag extras.
            pendingIntent = PendingIntent.
                    getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
            nfcFilters =  new IntentFilter[] {
                    new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                    new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED) };
            // The tech list names only NfcF, while the filters cover both tag and tech discovery.
            nfcTechLists = new String[][]{new String[] {NfcF.class.getName()}};
            if (VirginApp.getFlowSession() != null) {
                // enable_nfc_check is set only when an adapter exists and a session is already
                // active.
                VirginApp.getFlowSession().getParams().put("enable_nfc_check", true);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        // A missing extra gives -1, and zero or any negative value falls back to
        // activity_router_step, e.g. -1 -> activity_router_step.
        int id = getIntent().getIntExtra(layoutIdKey, -1);
        if(id <= 0){
            id = R.layout.activity_router_step;
        }
        return id;
    }

    @Override
    public void onBackPressed() {
        // When isBackHandled reports true nothing more happens. Otherwise a step that may go back
        // asks the session to go back, doing nothing without a session, and a step that may not go
        // back finishes the activity.
        if (!isBackHandled()) {
            app.navigation.NavigationFlow ctrl = VirginApp.getFlowSession();
            if (canGoBack()) {
                if (null != ctrl) {
                    ctrl.goBack(this);
                }
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Zero means no colour extra was passed, so setStatusBarColorRes is not called.
        if (layoutId != 0) {
            setStatusBarColorRes(layoutId);
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The up arrow shows only when stepCanGoBack is set; modal steps hide the title and
            // use a close icon in its place.
            getSupportActionBar().setDisplayHomeAsUpEnabled(canGoBack());
            getSupportActionBar().setDisplayShowTitleEnabled(!isModal);
            getSupportActionBar().setTitle(isModal ? "" : getTitle());
            if (isModal) {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_red);
            }
        }
        
        // The fragment is shown first, so setupNfc sees any session that showStepFragment has just
        // started.
        showStepFragment();
        setupNfc();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The tag is null for intents without one and is passed on as it is.
        Tag extraTag=intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if(currentFragment instanceof SignUpVideoVerificationNFCReaderFragment) {
            ((SignUpVideoVerificationNFCReaderFragment)currentFragment).startEIDReading(extraTag);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(nfcAdapter!=null){
            // Dispatch is switched off on pause and on again in onResume, since foreground
            // dispatch may only be enabled while the activity is resumed.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(nfcAdapter!=null){
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, nfcFilters, nfcTechLists);
        }
    }

    /**
     * Mirrors the EXTRA_STEP_CAN_GO_BACK extra, false when it is absent.
     */
    public boolean canGoBack() {
        return stepCanGoBack;
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        readIntentExtras(getIntent());
    }
}
