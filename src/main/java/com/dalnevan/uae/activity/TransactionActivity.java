package com.dalnevan.uae.activity;

/**
 * Base of the screens that send one request and then move on: subclasses send it
 * (sendDefaultRequest, or performTransaction with a reason), hear its outcome in
 * onTransactionResult and move on in performPostTransactionAction.
 */
public abstract class TransactionActivity extends VirginBaseActivity {

    protected abstract void performTransaction(String reason, boolean flag);

    protected abstract void performPostTransactionAction();

    protected void onTransactionResult(boolean success) {
    }

    protected void sendDefaultRequest() {
    }
}
