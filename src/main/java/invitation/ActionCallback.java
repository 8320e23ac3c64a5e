package invitation;

/** Told how an action (such as signing out) ended. */
public interface ActionCallback {
    void onSuccess();

    void onFailure();
}
