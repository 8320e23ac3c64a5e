// Stand-in for mukesh otpview (com.mukesh.OtpView): an edit text that reports the code once all items are typed.
package com.mukesh;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
  private int itemCount = 4;
  private int itemWidth;
  private int itemSpacing;
  private int lineColor;
  private OnOtpCompletionListener otpCompletionListener;

  public OtpView(Context context, AttributeSet attrs) {
    super(context, attrs);
    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (otpCompletionListener != null && s.length() == itemCount) {
          otpCompletionListener.onOtpCompleted(s.toString());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {}
    });
  }

  public int getItemCount() {
    return itemCount;
  }

  public void setItemCount(int itemCount) {
    this.itemCount = itemCount;
  }

  public int getItemSpacing() {
    return itemSpacing;
  }

  /**
   * Item width, spacing and line color are only stored in this stub, which draws no item boxes,
   * unlike otpview, which paints one per item.
   */
  public void setItemWidth(int itemWidth) {
    this.itemWidth = itemWidth;
  }

  public void setLineColor(int color) {
    this.lineColor = color;
  }

  public void setOtpCompletionListener(OnOtpCompletionListener listener) {
    this.otpCompletionListener = listener;
  }
}
