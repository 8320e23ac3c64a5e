package host;

import androidx.fragment.app.Fragment;

/** A screen that shows the fragments its steps choose and takes the action codes they finish with. */
public interface FragmentHost {
    void onFragmentSelected(Fragment fragment);

    void onActionResult(int actionCode);
}
