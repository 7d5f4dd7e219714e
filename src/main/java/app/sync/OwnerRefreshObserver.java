package app.sync;

import androidx.lifecycle.Observer;

import app.billing.BillingUtils;

public final class OwnerRefreshObserver implements Observer<Boolean> {
    public final ActivePurchasesLiveData  owner;

    public OwnerRefreshObserver(ActivePurchasesLiveData activePurchasesLiveData) {
        this.owner = activePurchasesLiveData;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // Throws on a null Boolean, so a null emission never reaches refresh.
        bool.getClass();
        BillingUtils.refresh(this.owner.source, 2);
    }
}
