// Stand-in for the click callback the data-binding compiler generates for the app (this build runs no
// such compiler): a click hands the binding its source id and the clicked view.
package listener;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    final Callback mListener;
    final int mSourceId;

    public ClickHandler(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.handleClick(mSourceId, callbackArg_0);
    }

    public interface Callback {
        void handleClick(int sourceId, View callbackArg_0);
    }
}
