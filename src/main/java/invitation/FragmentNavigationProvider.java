package invitation;

import navigation.FragmentNavigationController;

/** An activity that navigates its fragments through a FragmentNavigationController. */
public interface FragmentNavigationProvider {
   FragmentNavigationController getFragmentNavigationController();
}
