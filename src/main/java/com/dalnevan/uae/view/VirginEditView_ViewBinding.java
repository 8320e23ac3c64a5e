/*
 * Connects a VirginEditView to its container, masked edit field, error label and right-side image,
 * and forwards four kinds of events to it: editor actions, focus changes and text changes on the
 * edit field, and clicks on the image. The views that carry listeners, and the text watcher, are
 * kept in fields so unbind can detach exactly those listeners; unbind then clears every bound
 * field and throws if called a second time.
 */
package com.dalnevan.uae.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnevan.uae.R;

import binding.ButterKnifeUtils;
import binding.ClickListener;

public class VirginEditView_ViewBinding implements Unbinder {
  private VirginEditView target;

  /**
   * Kept with editTextWatcher because removeTextChangedListener needs the same watcher instance
   * that was added.
   */
  private View editTextView;

  private TextWatcher editTextWatcher;

  private View drawableRightView;

  @UiThread
  public VirginEditView_ViewBinding(VirginEditView target, View source) {
    this.target = target;

    View view;
    target.containerView = ButterKnifeUtils.findRequiredView(source, R.id.container_view, "field 'containerView'");
    // One lookup serves the field and three handlers; the view is cast to MaskedEditText for the
    // field and to TextView for the editor and text listeners.
    view = ButterKnifeUtils.findRequiredView(source, R.id.edit, "field 'editText', method 'onAddCreditCardEditorAction', method 'onEditTextFocusChange', and method 'onEditTextChange'");
    target.editText = ButterKnifeUtils.castView(view, R.id.edit, "field 'editText'", MaskedEditText.class);
    this.editTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the action id is passed; the returned boolean tells the platform whether the action
        // was consumed.
        return target.onAddCreditCardEditorAction(actionId);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onEditTextFocusChange(focusedView, hasFocus);
      }
    });
    // Only onTextChanged is forwarded, with the whole current text; the before and after callbacks
    // do nothing.
    editTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onEditTextChange(text);
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    target.errorLabel = ButterKnifeUtils.findRequiredViewAsType(source, R.id.label_error, "field 'errorLabel'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.img_drawable_right, "field 'drawableRightImage' and method 'onDrawableClick'");
    target.drawableRightImage = ButterKnifeUtils.castView(view, R.id.img_drawable_right, "field 'drawableRightImage'", ImageView.class);
    this.drawableRightView = view;
    // ClickListener's doClick receives the click and calls the target without the view.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDrawableClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VirginEditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
    target.editText = null;
    target.errorLabel = null;
    target.drawableRightImage = null;
    ((TextView) this.editTextView).setOnEditorActionListener(null);
    this.editTextView.setOnFocusChangeListener(null);
    ((TextView) this.editTextView).removeTextChangedListener(this.editTextWatcher);
    this.editTextWatcher = null;
    this.editTextView = null;
    this.drawableRightView.setOnClickListener(null);
    this.drawableRightView = null;
  }
}
