package campaigns;

/**
 * Part of the In-App Messaging stand-in, under the readable name the app's code uses: whether
 * this is a test device or a fresh install, and how many fetches have run since installing.
 */
public final class FirstRunState {
    public boolean testDevice;
    public boolean freshInstall;
    public int fetchCount;
    public final TestDeviceStore store;

    public FirstRunState(TestDeviceStore store, boolean testDevice, boolean freshInstall) {
        this.store = store;
        this.testDevice = testDevice;
        this.freshInstall = freshInstall;
    }
}
