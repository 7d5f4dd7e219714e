package app.forms;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The state of a one-field text form: the text typed so far (null before any input). Its check
 * (ObserverLambda kind 14) accepts only text that is not blank.
 */
public class TextInputViewModel extends ViewModel {
    public final MutableLiveData<CharSequence> text = new MutableLiveData<>();
}
