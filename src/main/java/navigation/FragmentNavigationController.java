package navigation;

/**
 * Pushes and pops the fragments of a FragmentNavigationProvider activity.
 */
public class FragmentNavigationController {
}
