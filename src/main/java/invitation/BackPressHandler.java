package invitation;

/**
 * A screen part that may take a back press before its activity does; true means it was handled.
 */
public interface BackPressHandler {
   boolean onBackPressed();
}
