package invitation;

/** An activity that holds a ScrimInsetsContainer its fragments may recolour. */
public interface ScrimInsetsContainerProvider {
   ScrimInsetsContainer getScrimInsetsContainer();
}
