package invitation;

/** Told when the soft keyboard opens or closes. */
public interface KeyboardVisibilityListener {
    void onKeyboardVisibilityChanged(boolean keyboardVisible);
}
