package invitation;

import com.dalnevan.uae.view.StepperIndicator;

/** An activity that shows a step indicator for its fragments. */
public interface StepperIndicatorProvider {
   StepperIndicator getStepperIndicator();
}
