package app.welcome;

/**
 * Marks the host of ResultFragment steps: when the screen a step opened comes back with
 * RESULT_OK, the step is done and the host moves on. WelcomeActivity is that host.
 */
public interface ResultHost {
}
