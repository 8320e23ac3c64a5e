package invitation;

/**
 * Marks a fragment that reports its own analytics screen view when it resumes.
 */
public interface AnalyticsScreen {
}
