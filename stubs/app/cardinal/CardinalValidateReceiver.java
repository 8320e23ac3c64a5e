// Stand-in for the CardinalCommerce 3-D Secure mobile SDK's challenge result callback.
package app.cardinal;

import android.content.Context;
import app.cardinal.models.ValidateResponse;

public interface CardinalValidateReceiver {
  void onValidated(Context context, ValidateResponse validateResponse, String serverJwt);
}
