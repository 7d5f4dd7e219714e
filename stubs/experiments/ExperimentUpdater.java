package experiments;

import abtesting.AbtExperimentController;

/**
 * Part of the In-App Messaging stand-in, under the readable name the app's code uses: sets the
 * experiment of a shown message active through A/B Testing.
 */
public final class ExperimentUpdater {
    public final AbtExperimentController abtController;

    public ExperimentUpdater(AbtExperimentController abtController) {
        this.abtController = abtController;
    }
}
