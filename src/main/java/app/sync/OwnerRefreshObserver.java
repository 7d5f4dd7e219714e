package app.sync;

import androidx.lifecycle.Observer;


public final class OwnerRefreshObserver implements Observer<Boolean> {
    public final ActivePurchasesLiveData  owner;

    public OwnerRefreshObserver(ActivePurchasesLiveData activePurchasesLiveData) {
        this.owner = activePurchasesLiveData;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // Throws on a null Boolean, so a null emission never reaches refresh.
        bool.getClass();
        // The purchases query holds an expiry threshold taken when it started, so a change of
        // state starts it again for the current user.
        this.owner.onChanged(this.owner.userId.getValue());
    }
}
