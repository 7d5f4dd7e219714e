/*
 * Builds the derived boolean LiveData of AddInstructorViewModel, one rule per kind. Each kind
 * registers the view model's source fields on a MediatorLiveData together with a rule and passes
 * the mediator to r6.a_2.U. It then seeds the result with the rule applied to the sources' current
 * values. b sends every kind to compute.
 */
package ui.instructor.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import hf.z_2;

import app.util.Factories;

import app.data.Combine2Observer;
import app.data.SingleSourceObserver;

public final class ValidatedLiveDataProvider extends tf.j_2 implements sf.a_2 {
   /**
    * 0 is the avatar check, 1 FILLED_NO_AVATAR, 2 VIEWING_OR_FILLED, and any other value, such as
    * 3, BLANK_NO_AVATAR.
    */
   public final int kind;
   public final AddInstructorViewModel viewModel;

   public ValidatedLiveDataProvider(AddInstructorViewModel viewModel,
                                    int kind) {
      super(0);
      this.kind = kind;
      this.viewModel = viewModel;
   }

   /**
    * Builds new LiveData objects on each call, so callers that need one shared instance must keep
    * the result.
    */
   public final LiveData compute() {
      switch (kind) {
         case 0: {
            LiveData avatar = viewModel.avatar;
            NonNullAvatarCheck func = NonNullAvatarCheck.INSTANCE;
            z_2.p(avatar, "s1");
            MediatorLiveData mediatorLiveData = new MediatorLiveData();
            mediatorLiveData.addSource(avatar, new SingleSourceObserver(mediatorLiveData, func, avatar));
            MutableLiveData mutableLiveData = r6.a_2.U(mediatorLiveData);
            // Seeding gives the result a value before any source changes; for a fresh view model,
            // avatar is null, so this kind starts at false.
            mutableLiveData.setValue(func.invoke(avatar.getValue()));
            return mutableLiveData;
         }
         case 1: {
            MutableLiveData name = viewModel.name;
            MutableLiveData avatar = viewModel.avatar;
            FieldValidator func = FieldValidator.FILLED_NO_AVATAR;
            MediatorLiveData mediatorLiveData = Factories.mediatorOf(name, "s1", avatar, "s2");
            // One observer instance, holding the rule and both sources, is added for each of the
            // two sources.
            Combine2Observer combine2Observer = new Combine2Observer(mediatorLiveData, func, name, avatar);
            mediatorLiveData.addSource(name, combine2Observer);
            mediatorLiveData.addSource(avatar, combine2Observer);
            MutableLiveData mutableLiveData = r6.a_2.U(mediatorLiveData);
            mutableLiveData.setValue(func.invoke(name.getValue(), avatar.getValue()));
            return mutableLiveData;
         }
         case 2: {
            MutableLiveData mode = viewModel.mode;
            MutableLiveData name = viewModel.name;
            FieldValidator func = FieldValidator.VIEWING_OR_FILLED;
            // Source order matters: mode is s1 and name s2, matching VIEWING_OR_FILLED's cast of
            // its first argument to EditMode and its second to String.
            MediatorLiveData mediatorLiveData = Factories.mediatorOf(mode, "s1", name, "s2");
            Combine2Observer combine2Observer = new Combine2Observer(mediatorLiveData, func, mode, name);
            mediatorLiveData.addSource(mode, combine2Observer);
            mediatorLiveData.addSource(name, combine2Observer);
            MutableLiveData mutableLiveData = r6.a_2.U(mediatorLiveData);
            mutableLiveData.setValue(func.invoke(mode.getValue(), name.getValue()));
            return mutableLiveData;
         }
         default: {
            MutableLiveData name = viewModel.name;
            MutableLiveData avatar = viewModel.avatar;
            FieldValidator func = FieldValidator.BLANK_NO_AVATAR;
            MediatorLiveData mediatorLiveData = Factories.mediatorOf(name, "s1", avatar, "s2");
            Combine2Observer combine2Observer = new Combine2Observer(mediatorLiveData, func, name, avatar);
            mediatorLiveData.addSource(name, combine2Observer);
            mediatorLiveData.addSource(avatar, combine2Observer);
            MutableLiveData mutableLiveData = r6.a_2.U(mediatorLiveData);
            mutableLiveData.setValue(func.invoke(name.getValue(), avatar.getValue()));
            return mutableLiveData;
         }
      }
   }

   @Override
   public final Object b() {
      switch (kind) {
         case 0:
            return compute();
         case 1:
            return compute();
         case 2:
            return compute();
         default:
            return compute();
      }
   }
}
