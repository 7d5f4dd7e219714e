package com.valmevel.torlatix.ui.gradingSystems;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.valmevel.torlatix.App;

/**
 * State of the grading-system screen: the account's grading system, kept by the application.
 */
public final class GradingSystemsViewModel extends AndroidViewModel {
    public final LiveData gradingSystem;

    public GradingSystemsViewModel(@NonNull Application application) {
        super(application);
        this.gradingSystem = ((App) application).getTaskStore();
    }
}
