package host;

import androidx.fragment.app.Fragment;

import invitation.ActivityHolder;

/**
 * A screen that shows the fragments its steps choose and takes the action codes they finish with: the
 * {@link ActivityHolder} its fragments look for, under the names these screens implement.
 */
public interface FragmentHost extends ActivityHolder {
    void onFragmentSelected(Fragment fragment);

    void onActionResult(int actionCode);

    @Override
    default void openFragment(Fragment fragment) {
        onFragmentSelected(fragment);
    }

    @Override
    default void onFragmentEvent(int actionCode) {
        onActionResult(actionCode);
    }
}
