/*
 * Holds the instructor form's state as LiveData fields, one per Instructor field plus an edit
 * mode, and four derived boolean states built from them. loadInstructor copies an Instructor into
 * those fields, or blanks when given null. The derived states follow the name, avatar and mode
 * fields through ValidatedLiveDataProvider, so writers only set the source fields.
 */
package ui.instructor.dialog;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import hf.z_2;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

import app.torlatix.models.Instructor;

import app.ui.EditMode;

public final class AddInstructorViewModel extends AndroidViewModel {
   public Instructor instructor;
   public final MutableLiveData mode;
   /**
    * Starts true; neither method here changes it.
    */
   public boolean isFirstLoad;
   public final MutableLiveData avatar;
   public final MutableLiveData name;
   public final MutableLiveData specialization;
   public final MutableLiveData officeLocation;
   public final MutableLiveData officeHours;
   public final MutableLiveData emails;
   public final MutableLiveData phones;
   public final MutableLiveData urls;
   /**
    * Each derived state wraps a provider whose kind picks its rule. Kind 0 tests for a non-null
    * avatar, 1 is FILLED_NO_AVATAR on name and avatar, 3 is BLANK_NO_AVATAR on the same pair, and
    * 2 is VIEWING_OR_FILLED on mode and name.
    */
   public final gf.k_2 avatarValidity;
   public final gf.k_2 nameAvatarState;
   public final gf.k_2 blankNameState;
   public final gf.k_2 viewingState;

   public AddInstructorViewModel(Application application) {
      super(application);

      z_2.p(application, "application");
      // New forms start in ADDING; loadInstructor leaves mode alone, so callers set it separately.
      this.mode = new MutableLiveData(EditMode.ADDING);
      this.isFirstLoad = true;
      this.avatar = new MutableLiveData(null);
      this.name = new MutableLiveData("");
      this.specialization = new MutableLiveData("");
      this.officeLocation = new MutableLiveData("");
      this.officeHours = new MutableLiveData("");
      this.emails = new MutableLiveData(new ArrayList());
      this.phones = new MutableLiveData(new ArrayList());
      this.urls = new MutableLiveData(new ArrayList());
      this.avatarValidity = new gf.k_2(new ValidatedLiveDataProvider(this, 0));
      this.nameAvatarState = new gf.k_2(new ValidatedLiveDataProvider(this, 1));
      this.blankNameState = new gf.k_2(new ValidatedLiveDataProvider(this, 3));
      this.viewingState = new gf.k_2(new ValidatedLiveDataProvider(this, 2));
   }

   /**
    * Overwrites every form field. A null instructor, or a null member, yields a null avatar, empty
    * strings, and AppUtils.toArrayList(hf.o_2.a) for lists. For example, an instructor with a null
    * specialization and null phones sets specialization to "" and phones to that converted
    * fallback.
    */
   public final void loadInstructor(Instructor instructor) {
      this.instructor = instructor;
      this.avatar.setValue(instructor != null ? instructor.avatar : null);

      MutableLiveData name = this.name;
      String value;
      if (instructor != null) {
         value = instructor.name;
      } else {
         value = null;
      }

      if (value == null) {
         value = "";
      }

      name.setValue(value);
      MutableLiveData specialization = this.specialization;

      if (instructor != null) {
         value = instructor.specialization;
      } else {
         value = null;
      }

      if (value == null) {
         value = "";
      }

      specialization.setValue(value);
      // Reset so that a null instructor leaves value null and the "" default applies.
      value = null;
      MutableLiveData officeLocation = this.officeLocation;

      if (instructor != null) {
         value = instructor.officeLocation;
      }

      if (value == null) {
         value = "";
      }

      officeLocation.setValue(value);
      // From here the local officeLocation holds, in turn, the officeHours, emails, phones and
      // urls fields, not the office location.
      officeLocation = this.officeHours;

      if (instructor != null) {
         value = instructor.officeHours;
      } else {
         value = null;
      }

      if (value == null) {
         value = "";
      }

      officeLocation.setValue(value);
      List p;
      if (instructor != null) {
         p = instructor.emails;
      } else {
         p = null;
      }

      List list = p;
      if (p == null) {
         list = hf.o_2.a;
      }

      officeLocation = this.emails;

      // Each list goes through AppUtils.toArrayList; InstructorFormObserver casts these values to
      // ArrayList when reading them.
      officeLocation.setValue(AppUtils.toArrayList(list));

      officeLocation = this.phones;
      p = null;
      if (instructor != null) {
         p = instructor.phones;
      }

      list = p;
      if (p == null) {
         list = hf.o_2.a;
      }

      officeLocation.setValue(AppUtils.toArrayList(list));

      officeLocation = this.urls;
      p = null;
      if (instructor != null) {
         p = instructor.urls;
      }

      list = p;
      if (p == null) {
         list = hf.o_2.a;
      }

      officeLocation.setValue(AppUtils.toArrayList(list));
   }
}
