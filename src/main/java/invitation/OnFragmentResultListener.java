package invitation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A host activity that receives the result a step fragment hands back when it is done.
 */
public interface OnFragmentResultListener {
   void onFragmentResult(Fragment fragment, Bundle resultData);
}
