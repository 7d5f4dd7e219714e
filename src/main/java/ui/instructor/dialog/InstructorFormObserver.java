/*
 * Applies form state to AddInstructorActivity's views, with the job chosen by which constructor
 * built the instance. Mode 0 receives an EditMode and reconfigures the whole form: action bar
 * title and home icon, primary button label, hints, which rows are enabled or editable, and how
 * the email, phone and URL values are shown. It then ends the loading state. Mode 1 receives a
 * Boolean and tints the primary button. Both read views through activity.binding, which must be
 * set before either runs.
 */
package ui.instructor.dialog;

import android.content.res.ColorStateList;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.instructors.more.AddInstructorActivity;

import java.util.ArrayList;

import kotlin.Unit;

import hf.z_2;

import app.util.AppUtils;

import app.data.ResourceHelper;

import app.ui.EditMode;

import app.binding.ProfileCardBinding;

/**
 * Implements sf.l_2 through a single invoke; the int mode field, not the runtime type, decides how
 * the argument is cast.
 */
public final class InstructorFormObserver extends tf.j_2 implements sf.l_2 {
   /**
    * 0 for the EditMode observer, 1 for the Boolean tint observer; fixed at construction and never
    * changed.
    */
   public final int mode;
   public final AddInstructorActivity activity;
   public final ResourceHelper colorResolver;

   /**
    * Activity first: builds the mode 0 observer for EditMode changes.
    */
   public InstructorFormObserver(AddInstructorActivity activity,
                                 ResourceHelper colorResolver) {
      super(1);
      this.mode = 0;
      this.activity = activity;
      this.colorResolver = colorResolver;
   }

   /**
    * ResourceHelper first: builds the mode 1 observer for Boolean changes; only the argument order
    * tells the two constructors apart, so swapping arguments silently swaps behaviour.
    */
   public InstructorFormObserver(ResourceHelper colorResolver,
                                 AddInstructorActivity activity) {
      super(1);
      this.mode = 1;
      this.colorResolver = colorResolver;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object p) {
      Unit unit = Unit.INSTANCE;
      int mode = this.mode;
      AddInstructorActivity activity = this.activity;
      ResourceHelper colorResolver = this.colorResolver;
      // The same theme attribute tints the enabled primary button in mode 1 and highlights valid
      // contact values in VIEWING.
      int colorPrimary = R.attr.colorPrimary;
      switch (mode) {
         case 0: {
            EditMode mode1 = (EditMode) p;
            // z starts true and is only narrowed for the URL row; i5 is the visibility given to
            // the avatar button while viewing.
            boolean z = true;
            int i5 = 8;
            boolean z2 = false;

            // ADDING and EDITING share one set-up that differs only in the title. A null or any
            // other mode besides VIEWING skips the title, icon, button text, label and hints, but
            // still runs the row logic below.
            if (mode1 == EditMode.ADDING || mode1 == EditMode.EDITING) {
               androidx.appcompat.app.ActionBar actionBar1 = activity.G();
               if (actionBar1 != null) {
                  actionBar1.setTitle(mode1 == EditMode.ADDING ? R.string.title_addInstructor : R.string.title_editInstructor);
               }

               androidx.appcompat.app.ActionBar actionBar2 = activity.G();
               if (actionBar2 != null) {
                  actionBar2.setHomeAsUpIndicator(R.drawable.ic_action_close);
               }

               ProfileCardBinding binding1 = activity.binding;
               if (binding1 == null) {
                  // Every null check on activity.binding ends in z_2.O and a throw, so the
                  // observer must not fire before the activity has set binding.
                  z_2.O("binding");
                  throw null;
               }

               ((MaterialButton) binding1.includedBinding.btnPrimary).setText(R.string.action_save);
               ProfileCardBinding binding2 = activity.binding;
               if (binding2 == null) {
                  z_2.O("binding");
                  throw null;
               }

               View view = binding2.label;
               z_2.o(view, "txtExample");
               view.setVisibility(View.VISIBLE);
               ProfileCardBinding binding3 = activity.binding;
               if (binding3 == null) {
                  z_2.O("binding");
                  throw null;
               }

               // Hints show which row is which field: row2 name, row6 specialization, row4 office
               // location, row3 office hours, row1 email, row5 phone, row7 URL. Here they prompt
               // for input, and the VIEWING branch swaps in the hint_no variants for empty
               // read-only rows.
               binding3.row2.setHint(R.string.hint_addName);
               ProfileCardBinding binding4 = activity.binding;
               if (binding4 == null) {
                  z_2.O("binding");
                  throw null;
               }

               binding4.row6.setHint(R.string.hint_specialization);
               ProfileCardBinding binding5 = activity.binding;
               if (binding5 == null) {
                  z_2.O("binding");
                  throw null;
               }

               binding5.row4.setHint(R.string.hint_officeLocation);
               ProfileCardBinding binding6 = activity.binding;
               if (binding6 == null) {
                  z_2.O("binding");
                  throw null;
               }

               binding6.row3.setHint(R.string.hint_officeHours);
               ProfileCardBinding binding7 = activity.binding;
               if (binding7 == null) {
                  z_2.O("binding");
                  throw null;
               }

               binding7.row1.setHint(R.string.hint_email);
               ProfileCardBinding binding8 = activity.binding;
               if (binding8 == null) {
                  z_2.O("binding");
                  throw null;
               }

               binding8.row5.setHint(R.string.hint_phone);
               ProfileCardBinding binding9 = activity.binding;
               if (binding9 == null) {
                  z_2.O("binding");
                  throw null;
               }

               binding9.row7.setHint(R.string.hint_url);
            } else if (mode1 == EditMode.VIEWING) {
               androidx.appcompat.app.ActionBar actionBar3 = activity.G();
               if (actionBar3 != null) {
                  actionBar3.setTitle(R.string.title_viewInstructor);
               }

               androidx.appcompat.app.ActionBar actionBar4 = activity.G();
               if (actionBar4 != null) {
                  actionBar4.setHomeAsUpIndicator(R.drawable.ic_action_back);
               }

               ProfileCardBinding binding10 = activity.binding;
               if (binding10 == null) {
                  z_2.O("binding");
                  throw null;
               }

               ((MaterialButton) binding10.includedBinding.btnPrimary).setText(R.string.action_edit);
               ProfileCardBinding binding11 = activity.binding;
               if (binding11 == null) {
                  z_2.O("binding");
                  throw null;
               }

               View view = binding11.label;
               z_2.o(view, "txtExample");
               view.setVisibility(View.GONE);
               ProfileCardBinding binding12 = activity.binding;
               if (binding12 == null) {
                  z_2.O("binding");
                  throw null;
               }

               binding12.row2.setHint(R.string.hint_noName);
               ProfileCardBinding binding13 = activity.binding;
               if (binding13 == null) {
                  z_2.O("binding");
                  throw null;
               }

               binding13.row6.setHint(R.string.hint_noSpecialization);
               ProfileCardBinding binding14 = activity.binding;
               if (binding14 == null) {
                  z_2.O("binding");
                  throw null;
               }

               binding14.row4.setHint(R.string.hint_noOfficeLocation);
               ProfileCardBinding binding15 = activity.binding;
               if (binding15 == null) {
                  z_2.O("binding");
                  throw null;
               }

               binding15.row3.setHint(R.string.hint_noOfficeHours);
               ProfileCardBinding binding16 = activity.binding;
               if (binding16 == null) {
                  z_2.O("binding");
                  throw null;
               }

               binding16.row1.setHint(R.string.hint_noEmail);
               ProfileCardBinding binding17 = activity.binding;
               if (binding17 == null) {
                  z_2.O("binding");
                  throw null;
               }

               binding17.row5.setHint(R.string.hint_noPhone);
               ProfileCardBinding binding18 = activity.binding;
               if (binding18 == null) {
                  z_2.O("binding");
                  throw null;
               }

               binding18.row7.setHint(R.string.hint_noUrl);
            }

            // z4 drives everything below. While viewing, the avatar button is hidden and the four
            // plain text rows are disabled; otherwise they are all shown and enabled.
            boolean z4 = mode1 == EditMode.VIEWING;
            Object value = null;
            ProfileCardBinding binding20 = activity.binding;
            if (binding20 == null) {
               z_2.O("binding");
               throw null;
            } else {
               View view2 = binding20.button;
               z_2.o(view2, "btnEditAvatar");
               // 0 and 8 are the View.VISIBLE and View.GONE constants.
               view2.setVisibility(!z4 ? 0 : i5);

               binding20 = activity.binding;
               if (binding20 == null) {
                  z_2.O("binding");
                  throw null;
               } else {
                  binding20.row2.setEnabled(true ^ z4);
                  binding20 = activity.binding;
                  if (binding20 == null) {
                     z_2.O("binding");
                     throw null;
                  } else {
                     binding20.row6.setEnabled(true ^ z4);
                     binding20 = activity.binding;
                     if (binding20 == null) {
                        z_2.O("binding");
                        throw null;
                     } else {
                        binding20.row4.setEnabled(true ^ z4);
                        binding20 = activity.binding;
                        if (binding20 == null) {
                           z_2.O("binding");
                           throw null;
                        } else {
                           binding20.row3.setEnabled(true ^ z4);
                           // Each contact row shows the value hf.m_2.p0 takes from its list; a
                           // null list or null result falls back to "".
                           ArrayList arrayList = (ArrayList) activity.getViewModel().emails.getValue();
                           String txtEmail;
                           if (arrayList != null) {
                              txtEmail = (String) hf.m_2.p0(arrayList);
                           } else {
                              txtEmail = null;
                           }

                           if (txtEmail == null) {
                              txtEmail = "";
                           }

                           // An empty string fails through the length test before the pattern
                           // runs. Worked case: in VIEWING with empty email text, row1 is
                           // disabled, read-only and plain. With text matching EMAIL_ADDRESS it
                           // stays enabled but read-only and is highlighted. In ADDING or EDITING
                           // it is enabled and editable whatever the text.
                           boolean isValidEmail = (txtEmail.length() > 0) && Patterns.EMAIL_ADDRESS.matcher(txtEmail).matches();
                           binding20 = activity.binding;
                           if (binding20 == null) {
                              z_2.O("binding");
                              throw null;
                           } else {
                              z2 = !z4 || isValidEmail;
                              binding20.row1.setEnabled(z2);
                              binding20 = activity.binding;
                              if (binding20 == null) {
                                 z_2.O("binding");
                                 throw null;
                              } else {
                                 // Enabled and editable are set separately, so a valid value in
                                 // VIEWING keeps its row enabled while editable is false.
                                 binding20.row1.setEditable(true ^ z4);
                                 if (z4 && isValidEmail) {
                                    int highlightColor = colorResolver.getThemeColor(colorPrimary);
                                    binding20 = activity.binding;
                                    if (binding20 == null) {
                                       z_2.O("binding");
                                       throw null;
                                    } else {
                                       // The same string is passed as both text and match, with
                                       // the theme's primary color resolved above.
                                       CharSequence txt = AppUtils.highlightMatches(highlightColor, txtEmail, txtEmail);
                                       binding20.row1.setText(txt);
                                    }
                                 } else {
                                    binding20 = activity.binding;
                                    if (binding20 == null) {
                                       z_2.O("binding");
                                       throw null;
                                    } else {
                                       binding20.row1.setText(txtEmail);
                                    }
                                 }

                                 // txtEmail now holds the phone value; the email text is no longer
                                 // needed.
                                 ArrayList arrayList2 = (ArrayList) activity.getViewModel().phones.getValue();
                                 if (arrayList2 != null) {
                                    txtEmail = (String) hf.m_2.p0(arrayList2);
                                 } else {
                                    txtEmail = null;
                                 }

                                 if (txtEmail == null) {
                                    txtEmail = "";
                                 }

                                 // Phones follow the email rules with Patterns.PHONE: non-empty
                                 // and matching, else treated as invalid, which in VIEWING
                                 // disables row5 and shows plain text.
                                 boolean isValidPhone = (txtEmail.length() > 0) && Patterns.PHONE.matcher(txtEmail).matches();
                                 binding20 = activity.binding;
                                 if (binding20 == null) {
                                    z_2.O("binding");
                                    throw null;
                                 } else {
                                    binding20.row5.setEnabled(!z4 || isValidPhone);
                                    binding20 = activity.binding;
                                    if (binding20 == null) {
                                       z_2.O("binding");
                                       throw null;
                                    } else {
                                       binding20.row5.setEditable(true ^ z4);
                                       if (z4 && isValidPhone) {
                                          int highlightColor = colorResolver.getThemeColor(colorPrimary);
                                          binding20 = activity.binding;
                                          if (binding20 == null) {
                                             z_2.O("binding");
                                             throw null;
                                          } else {
                                             CharSequence txt = AppUtils.highlightMatches(highlightColor, txtEmail, txtEmail);
                                             binding20.row5.setText(txt);
                                          }
                                       } else {
                                          binding20 = activity.binding;
                                          if (binding20 == null) {
                                             z_2.O("binding");
                                             throw null;
                                          } else {
                                             binding20.row5.setText(txtEmail);
                                          }
                                       }

                                       // URLs use the same scheme, except that validity comes from
                                       // AppUtils.isValidUrl alone, with no separate empty-string
                                       // test.
                                       arrayList2 = (ArrayList) activity.getViewModel().urls.getValue();
                                       if (arrayList2 != null) {
                                          value = hf.m_2.p0(arrayList2);
                                       }

                                       String txtUrl;
                                       if (value != null) {
                                          txtUrl = (String) value;
                                       } else {
                                          txtUrl = "";
                                       }

                                       boolean isValidUrl = AppUtils.isValidUrl(txtUrl);
                                       binding20 = activity.binding;
                                       if (binding20 == null) {
                                          z_2.O("binding");
                                          throw null;
                                       } else {
                                          // z is still true here, so this equals !z4 ||
                                          // isValidUrl.
                                          z = (!z4 || isValidUrl) && z;
                                          binding20.row7.setEnabled(z);
                                          binding20 = activity.binding;
                                          if (binding20 == null) {
                                             z_2.O("binding");
                                             throw null;
                                          } else {
                                             binding20.row7.setEditable(true ^ z4);
                                             if (z4 && isValidUrl) {
                                                int highlightColor = colorResolver.getThemeColor(colorPrimary);
                                                binding20 = activity.binding;
                                                if (binding20 == null) {
                                                   z_2.O("binding");
                                                   throw null;
                                                } else {
                                                   CharSequence txtUrl2 = AppUtils.highlightMatches(highlightColor, txtUrl, txtUrl);
                                                   binding20.row7.setText(txtUrl2);
                                                }
                                             } else {
                                                binding20 = activity.binding;
                                                if (binding20 == null) {
                                                   z_2.O("binding");
                                                   throw null;
                                                } else {
                                                   binding20.row7.setText(txtUrl);
                                                }
                                             }

                                             // Loading ends only after every view has been
                                             // updated; a throw on a null binding earlier leaves
                                             // the loading state unchanged.
                                             activity.setLoading(false);
                                             // Every path in case 0 returns or throws, which keeps
                                             // it from falling into the Boolean branch below; a
                                             // new path there needs its own return.
                                             return unit;
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Mode 1: true tints the primary button with colorPrimary and false with
         // R.color.colorGrey. Both go through getThemeColor, and the tint replaces the whole
         // ColorStateList.
         default: {
            Boolean mode2 = (Boolean) p;
            z_2.m(mode2);
            int i4 = colorResolver.getThemeColor(!mode2.booleanValue() ? R.color.colorGrey : colorPrimary);
            ProfileCardBinding binding21 = activity.binding;
            if (binding21 == null) {
               z_2.O("binding");
               throw null;
            } else {
               ((MaterialButton) binding21.includedBinding.btnPrimary).setBackgroundTintList(ColorStateList.valueOf(i4));
               return unit;
            }
         }
      }
   }
}
