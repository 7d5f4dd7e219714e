package abtesting;

import com.google.firebase.abt.AbtException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase A/B Testing's experiment controller under the readable name the app's
 * code uses (firebase-abt is served, its AbtException is used). A/B Testing records experiments through
 * Analytics' connector, which the Analytics stand-in does not have, so it is unavailable, as it is
 * in an app without Analytics.
 */
public final class AbtExperimentController {
    private final List<ExperimentRecord> activeExperiments = new ArrayList<>();

    public void ensureAbtAvailable() throws AbtException {
        throw new AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
    }

    public void setActiveExperiments(List<ExperimentRecord> experiments) throws AbtException {
        ensureAbtAvailable();
        synchronized (activeExperiments) {
            activeExperiments.clear();
            activeExperiments.addAll(experiments);
        }
    }
}
