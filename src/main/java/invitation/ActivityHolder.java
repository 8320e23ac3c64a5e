package invitation;

import androidx.fragment.app.Fragment;

/**
 * A host activity that shows the fragments its ShiftableFragments hand it and hears their events.
 * Hosts implement one opener and one event method; the other names callers use lead to them.
 */
public interface ActivityHolder {
   default void openFragment(Fragment fragment) { replaceFragment(fragment); }
   default void replaceFragment(Fragment fragment) { openFragment(fragment); }
   default void pushFragment(Fragment fragment) { openFragment(fragment); }
   default void showFragment(Fragment fragment) { openFragment(fragment); }
   default void navigateTo(Fragment fragment) { openFragment(fragment); }

   default void onFragmentEvent(int event) { updateToolbar(event); }
   default void updateToolbar(int event) { onFragmentEvent(event); }
   default void deliverResult(int event) { onFragmentEvent(event); }
   default void onResult(int event) { onFragmentEvent(event); }
   default void setScreenId(int event) { onFragmentEvent(event); }
   default void setCurrentTab(int event) { onFragmentEvent(event); }
}
