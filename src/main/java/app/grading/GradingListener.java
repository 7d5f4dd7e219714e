package app.grading;

import app.torlatix.models.GradingSystem;

/**
 * Receives the grading system whose row was tapped in a grading-system list.
 */
public interface GradingListener {
    void onGradingSystemClicked(GradingSystem gradingSystem);
}
