package app.navigation3;

import android.content.Context;

import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;

import navigation.BackNavigationCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Outcome of releasing the temporary number from the transfer form's back dialog: once released,
 * the number is forgotten and the flow goes back; on error the error dialog shows and the user
 * stays on the step.
 */
class ReleaseNumberCallback extends VirginCallback<Void> {
    private final NavigationHelper helper;
    private final BackNavigationCallback backCallback;
    private final Context context;

    ReleaseNumberCallback(NavigationHelper helper, BackNavigationCallback backCallback, Context context) {
        this.helper = helper;
        this.backCallback = backCallback;
        this.context = context;
    }

    @Override
    public void onSuccess(Call<Void> call, Void model, Response response) {
        NumberStore.setTemporaryNumber(null);
        backCallback.goBack(context);
    }

    @Override
    public void onError(Call<Void> call, ResponseBody rawBody, VirginError error) {
        DialogFactory.errorDialogFor(context, error);
    }
}
