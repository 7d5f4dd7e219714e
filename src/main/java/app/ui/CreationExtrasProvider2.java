/*
 * Hands out the default ViewModel creation extras of one ComponentActivity whenever its
 * no-argument b() is called, so a caller that only knows the sf.a_2 interface can get them on
 * demand. b() delegates to getCreationExtras(), which asks the stored activity at call time, so
 * nothing is read until the first call.
 */
package app.ui;

public final class CreationExtrasProvider2 extends tf.j_2 implements sf.a_2 {
    /**
     * Selector passed in by the creator. Both switches branch on it, but every case and the
     * default make the same call, so any value, including ones outside 0 to 16, gives the same
     * extras.
     */
    public final int owner;
    /**
     * Activity whose default extras are returned; it is read on every call, not at construction.
     */
    public final androidx.activity.ComponentActivity owner2;

    /**
     * Passes 0 to the tf.j_2 constructor. The argument order is activity first and selector
     * second, the reverse of the field declaration order.
     */
    public CreationExtrasProvider2(androidx.activity.ComponentActivity owner2, int owner) {
        super(0);
        this.owner = owner;
        this.owner2 = owner2;
    }

    /**
     * Nothing is cached here; every call goes back to the activity for its default extras.
     */
    public final androidx.lifecycle.viewmodel.CreationExtras getCreationExtras() {
        int owner = this.owner;
        androidx.activity.ComponentActivity owner2 = this.owner2;
        switch (owner) {
            case 0:
                return owner2.getDefaultViewModelCreationExtras();
            case 1:
                return owner2.getDefaultViewModelCreationExtras();
            case 2:
                return owner2.getDefaultViewModelCreationExtras();
            case 3:
                return owner2.getDefaultViewModelCreationExtras();
            case 4:
                return owner2.getDefaultViewModelCreationExtras();
            case 5:
                return owner2.getDefaultViewModelCreationExtras();
            case 6:
                return owner2.getDefaultViewModelCreationExtras();
            case 7:
                return owner2.getDefaultViewModelCreationExtras();
            case 8:
                return owner2.getDefaultViewModelCreationExtras();
            case 9:
                return owner2.getDefaultViewModelCreationExtras();
            case 10:
                return owner2.getDefaultViewModelCreationExtras();
            case 11:
                return owner2.getDefaultViewModelCreationExtras();
            case 12:
                return owner2.getDefaultViewModelCreationExtras();
            case 13:
                return owner2.getDefaultViewModelCreationExtras();
            case 14:
                return owner2.getDefaultViewModelCreationExtras();
            case 15:
                return owner2.getDefaultViewModelCreationExtras();
            case 16:
                return owner2.getDefaultViewModelCreationExtras();
            default:
                return owner2.getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Entry point of sf.a_2. Every branch, including the default, forwards to getCreationExtras
     * and returns its result typed as Object.
     */
    @Override
    public final Object b() {
        switch (owner) {
            case 0:
                return getCreationExtras();
            case 1:
                return getCreationExtras();
            case 2:
                return getCreationExtras();
            case 3:
                return getCreationExtras();
            case 4:
                return getCreationExtras();
            case 5:
                return getCreationExtras();
            case 6:
                return getCreationExtras();
            case 7:
                return getCreationExtras();
            case 8:
                return getCreationExtras();
            case 9:
                return getCreationExtras();
            case 10:
                return getCreationExtras();
            case 11:
                return getCreationExtras();
            case 12:
                return getCreationExtras();
            case 13:
                return getCreationExtras();
            case 14:
                return getCreationExtras();
            case 15:
                return getCreationExtras();
            case 16:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }
}
