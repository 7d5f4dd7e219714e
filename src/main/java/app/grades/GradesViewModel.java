/*
 * Holds the editable state of the add/view grade screen as LiveData fields and derives validity
 * flags from them. setGrade copies a Grade into the input fields, or resets them to empty defaults
 * for null, and the flags built by GradeLiveDataFactory follow those fields as they change. The
 * grading system comes from the application's current period.
 */
package app.grades;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import core.ViewModelExtensions;

import hf.z_2;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;

import app.torlatix.models.Event;
import app.torlatix.models.Grade;
import app.torlatix.models.GradeType;
import app.torlatix.models.GradingSystem;
import app.torlatix.models.Subject;

import app.sync.TypeSelectionCache;

import app.ui.EditMode;

import util.AppUtils;

public final class GradesViewModel extends AndroidViewModel
{
    /**
     * canSave, titleValid and valueValid wrap GradeLiveDataFactory kinds 0, 1 and 2, each given
     * this view model so it reads the fields declared here.
     */
    public final gf.k_2 canSave;
    public final MutableLiveData dateData;
    public boolean firstLoad;
    public final MutableLiveData gradeTypeData;
    public final MutableLiveData modeData;
    public final MutableLiveData notesData;
    public Grade selectedGrade;
    public final MutableLiveData subjectData;
    /**
     * Holds the grade itself as text: setGrade fills it from AppUtils.formatGrade and titleValid
     * checks it against the current grading system.
     */
    public final MutableLiveData titleData;
    public final gf.k_2 titleValid;
    /**
     * Holds the grade's weight as text; valueValid is true when it is empty or
     * AppUtils.parsePercentage parses it.
     */
    public final MutableLiveData valueData;
    public final gf.k_2 valueValid;
    
    public GradesViewModel(final Application application) {
        super(application);
        this.modeData = new MutableLiveData(EditMode.ADDING);
        this.firstLoad = true;
        this.titleData = new MutableLiveData("");
        this.subjectData = new MutableLiveData(null);
        this.dateData = new MutableLiveData(null);
        this.gradeTypeData = new MutableLiveData(GradeType.DEFAULT);
        this.valueData = new MutableLiveData("");
        this.notesData = new MutableLiveData("");
        this.titleValid = new gf.k_2(new GradeLiveDataFactory(this, 1));
        this.valueValid = new gf.k_2(new GradeLiveDataFactory(this, 2));
        this.canSave = new gf.k_2(new GradeLiveDataFactory(this, 0));
    }
    
    public final TypeSelectionCache currentPeriod() {
        return ViewModelExtensions.getApp(this).getCurrentPeriod();
    }
    
    /**
     * Returns null when the application's events are not loaded yet or no subject is selected;
     * otherwise it returns the last event AppUtils finds for that subject.
     */
    public final Event findSelectedSubject() {
        final List list = (List)ViewModelExtensions.getApp(this).getEvents().getValue();
        Event lastEvent = null;
        if (list != null) {
            final Subject subject = (Subject)this.subjectData.getValue();
            if (subject != null) {
                lastEvent = AppUtils.findLastEventForCourse(subject, list);
            }
        }
        return lastEvent;
    }
    
    public final void setGrade(final Grade selectedGrade) {
        this.selectedGrade = selectedGrade;
        final MutableLiveData titleData = this.titleData;
        String format;
        if (selectedGrade != null) {
            // A non-null grade needs the current period's value, which is then cast to the
            // GradingSystem used for formatting.
            final Object period = this.currentPeriod().getValue();
            z_2.m(period);
            format = AppUtils.formatGrade(selectedGrade, (GradingSystem)period);
        }
        else {
            format = null;
        }
        // A null result, from formatGrade or from a null grade, becomes an empty title.
        if (format == null) {
            format = "";
        }
        titleData.setValue(format);
        String s = null;
        this.subjectData.setValue((selectedGrade != null) ? selectedGrade.subject : null);
        this.dateData.setValue((selectedGrade != null) ? selectedGrade.date : null);
        final MutableLiveData gradeTypeData = this.gradeTypeData;
        GradeType gradeType;
        if (selectedGrade != null) {
            gradeType = selectedGrade.gradeType;
        }
        else {
            gradeType = null;
        }
        // A grade without a type, or no grade at all, falls back to GradeType.DEFAULT, the same as
        // the constructor's initial value.
        if (gradeType == null) {
            gradeType = GradeType.DEFAULT;
        }
        gradeTypeData.setValue(gradeType);
        final MutableLiveData valueData = this.valueData;
        BigDecimal weight;
        if (selectedGrade != null) {
            weight = selectedGrade.weight;
        }
        else {
            weight = null;
        }
        String format2 = "";
        if (weight != null) {
            // Uses the default locale's number format, so a weight of 2.5 shows as "2.5" in an
            // English locale and "2,5" in a German one; a null weight leaves the field empty.
            final String format3 = NumberFormat.getInstance().format((Object)weight);
            format2 = format3;
        }
        valueData.setValue(format2);
        final MutableLiveData notesData = this.notesData;
        if (selectedGrade != null) {
            s = selectedGrade.description;
        }
        if (s == null) {
            s = "";
        }
        notesData.setValue(s);
    }
}
