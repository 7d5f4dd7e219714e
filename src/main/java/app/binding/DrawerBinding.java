/*
 * Inflates the fragment_drawer layout and binds every required view in it to a final field.
 * inflate looks up views one at a time with ViewBindings.findChildViewById and records each id
 * before its lookup, so the first missing view can be named in a NullPointerException. The
 * userInfo child is an included layout whose inner views are found within it and wrapped in an
 * AssignmentItemBinding before the drawer binding is built. The constructor itself only stores the
 * references it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.github.ivbaranov.mli.MaterialLetterIcon;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valmevel.torlatix.R;
import com.valmevel.torlatix.ui.views.DrawerItem;

import androidx.viewbinding.ViewBindings;
import items.AssignmentItemBinding;

/**
 * Instances come either from inflate or from a caller that has already found every view itself.
 */
public final class DrawerBinding {
  /**
   * Root of the inflated layout; inflate casts it to NestedScrollView, so the layout's top element
   * must be one.
   */
  @NonNull public final NestedScrollView rootView;

  @NonNull public final LinearLayout headerContainer;

  @NonNull public final LinearLayout menuContainer;

  @NonNull public final ImageView patternImage;

  /**
   * Each DrawerItem field is a distinct view found by its own id, and none may be absent or
   * inflate throws.
   */
  @NonNull public final DrawerItem agendaItem;

  @NonNull public final DrawerItem assignmentsItem;

  @NonNull public final DrawerItem attendanceItem;

  @NonNull public final DrawerItem calendarItem;

  @NonNull public final DrawerItem examsItem;

  @NonNull public final DrawerItem goPremiumItem;

  @NonNull public final DrawerItem gradesItem;

  @NonNull public final DrawerItem helpTranslateItem;

  @NonNull public final DrawerItem instructorsItem;

  @NonNull public final DrawerItem preferencesItem;

  @NonNull public final DrawerItem semestersItem;

  @NonNull public final DrawerItem sendFeedbackItem;

  @NonNull public final DrawerItem subjectsItem;

  @NonNull public final DrawerItem tasksItem;

  @NonNull public final DrawerItem tellFriendItem;

  @NonNull public final DrawerItem timetableItem;

  @NonNull public final DrawerItem webAppItem;

  @NonNull public final DrawerItem writeReviewItem;

  /**
   * Wraps the views of the included userInfo layout, with that layout's root as its root view.
   */
  @NonNull public final AssignmentItemBinding userInfo;

  /**
   * A plain View, looked up last, after the user-info block has been bound.
   */
  @NonNull public final View goPremiumSeparator;

  /**
   * Stores references only and checks nothing; use inflate to build an instance from the layout.
   */
  public DrawerBinding(
      @NonNull NestedScrollView rootView,
      @NonNull LinearLayout headerContainer,
      @NonNull LinearLayout menuContainer,
      @NonNull ImageView patternImage,
      @NonNull DrawerItem agendaItem,
      @NonNull DrawerItem assignmentsItem,
      @NonNull DrawerItem attendanceItem,
      @NonNull DrawerItem calendarItem,
      @NonNull DrawerItem examsItem,
      @NonNull DrawerItem goPremiumItem,
      @NonNull DrawerItem gradesItem,
      @NonNull DrawerItem helpTranslateItem,
      @NonNull DrawerItem instructorsItem,
      @NonNull DrawerItem preferencesItem,
      @NonNull DrawerItem semestersItem,
      @NonNull DrawerItem sendFeedbackItem,
      @NonNull DrawerItem subjectsItem,
      @NonNull DrawerItem tasksItem,
      @NonNull DrawerItem tellFriendItem,
      @NonNull DrawerItem timetableItem,
      @NonNull DrawerItem webAppItem,
      @NonNull DrawerItem writeReviewItem,
      @NonNull AssignmentItemBinding userInfo,
      @NonNull View goPremiumSeparator) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.menuContainer = menuContainer;
    this.patternImage = patternImage;
    this.agendaItem = agendaItem;
    this.assignmentsItem = assignmentsItem;
    this.attendanceItem = attendanceItem;
    this.calendarItem = calendarItem;
    this.examsItem = examsItem;
    this.goPremiumItem = goPremiumItem;
    this.gradesItem = gradesItem;
    this.helpTranslateItem = helpTranslateItem;
    this.instructorsItem = instructorsItem;
    this.preferencesItem = preferencesItem;
    this.semestersItem = semestersItem;
    this.sendFeedbackItem = sendFeedbackItem;
    this.subjectsItem = subjectsItem;
    this.tasksItem = tasksItem;
    this.tellFriendItem = tellFriendItem;
    this.timetableItem = timetableItem;
    this.webAppItem = webAppItem;
    this.writeReviewItem = writeReviewItem;
    this.userInfo = userInfo;
    this.goPremiumSeparator = goPremiumSeparator;
  }

  /**
   * parent may be null; because attachToRoot is false it is used only for layout parameters, and
   * the returned root is not attached to it.
   */
  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_drawer, parent, false);
    // Holds the id of the view being looked up; when a lookup fails it still holds that id, which
    // the handler after the block turns into the error message.
    int id;
    // Breaking out of this labeled block skips the return and falls to the throw at its end,
    // giving one exit path for every missing outer view.
    missingId:
    {
      // Assigning id before each lookup keeps the error accurate; a lookup added without updating
      // id would report the previous view's id.
      id = R.id.containerMainHeader;
      LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (headerContainer == null) {
        // Only the first missing view in this order is reported, because the views after it are
        // never looked up.
        break missingId;
      }

      id = R.id.containerMainMenu;
      LinearLayout menuContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.imgPattern;
      ImageView patternImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (patternImage == null) {
        break missingId;
      }

      id = R.id.itemAgenda;
      DrawerItem agendaItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (agendaItem == null) {
        break missingId;
      }

      id = R.id.itemAssignments;
      DrawerItem assignmentsItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (assignmentsItem == null) {
        break missingId;
      }

      id = R.id.itemAttendance;
      DrawerItem attendanceItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (attendanceItem == null) {
        break missingId;
      }

      id = R.id.itemCalendar;
      DrawerItem calendarItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (calendarItem == null) {
        break missingId;
      }

      // Example: with itemExams absent from the layout, this lookup returns null, id still equals
      // R.id.itemExams at the break, and the thrown message ends with that id's resource name
      // rather than any earlier one.
      id = R.id.itemExams;
      DrawerItem examsItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (examsItem == null) {
        break missingId;
      }

      id = R.id.itemGoPremium;
      DrawerItem goPremiumItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (goPremiumItem == null) {
        break missingId;
      }

      id = R.id.itemGrades;
      DrawerItem gradesItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (gradesItem == null) {
        break missingId;
      }

      id = R.id.itemHelpTranslate;
      DrawerItem helpTranslateItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (helpTranslateItem == null) {
        break missingId;
      }

      id = R.id.itemInstructors;
      DrawerItem instructorsItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (instructorsItem == null) {
        break missingId;
      }

      id = R.id.itemPreferences;
      DrawerItem preferencesItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (preferencesItem == null) {
        break missingId;
      }

      id = R.id.itemSemesters;
      DrawerItem semestersItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (semestersItem == null) {
        break missingId;
      }

      id = R.id.itemSendFeedback;
      DrawerItem sendFeedbackItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (sendFeedbackItem == null) {
        break missingId;
      }

      id = R.id.itemSubjects;
      DrawerItem subjectsItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (subjectsItem == null) {
        break missingId;
      }

      id = R.id.itemTasks;
      DrawerItem tasksItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (tasksItem == null) {
        break missingId;
      }

      id = R.id.itemTellFriend;
      DrawerItem tellFriendItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (tellFriendItem == null) {
        break missingId;
      }

      id = R.id.itemTimetable;
      DrawerItem timetableItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (timetableItem == null) {
        break missingId;
      }

      id = R.id.itemWebApp;
      DrawerItem webAppItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (webAppItem == null) {
        break missingId;
      }

      id = R.id.itemWriteReview;
      DrawerItem writeReviewItem = (DrawerItem) ViewBindings.findChildViewById(root, id);
      if (writeReviewItem == null) {
        break missingId;
      }

      id = R.id.userInfo;
      // Found as a plain View because only its children are bound here; the included root is cast
      // further down, once those children are known to exist.
      View userInfo = ViewBindings.findChildViewById(root, id);
      if (userInfo == null) {
        break missingId;
      }

      // The included user info layout is bound in place; a missing child is reported
      // against the included view.
      int userInfoId;
      // userInfoId is kept apart from id, so id still holds R.id.userInfo while the children are
      // checked and each exit reads its own variable.
      missingUserInfoId:
      {
        // Children are searched from userInfo, not from root, so these ids resolve inside the
        // included layout.
        userInfoId = R.id.containerProfile;
        MaterialCardView profileContainer =
            (MaterialCardView) ViewBindings.findChildViewById(userInfo, userInfoId);
        if (profileContainer == null) {
          break missingUserInfoId;
        }

        userInfoId = R.id.imgAvatar;
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(userInfo, userInfoId);
        if (avatarImage == null) {
          break missingUserInfoId;
        }

        userInfoId = R.id.imgDisclose;
        ImageView discloseImage = (ImageView) ViewBindings.findChildViewById(userInfo, userInfoId);
        if (discloseImage == null) {
          break missingUserInfoId;
        }

        userInfoId = R.id.imgInitials;
        MaterialLetterIcon initialsIcon =
            (MaterialLetterIcon) ViewBindings.findChildViewById(userInfo, userInfoId);
        if (initialsIcon == null) {
          break missingUserInfoId;
        }

        userInfoId = R.id.imgNoAvatar;
        ImageView noAvatarImage = (ImageView) ViewBindings.findChildViewById(userInfo, userInfoId);
        if (noAvatarImage == null) {
          break missingUserInfoId;
        }

        userInfoId = R.id.infoContainer;
        LinearLayout infoContainer =
            (LinearLayout) ViewBindings.findChildViewById(userInfo, userInfoId);
        if (infoContainer == null) {
          break missingUserInfoId;
        }

        // A plain cast: if the included root is not a ConstraintLayout this throws
        // ClassCastException instead of the missing-view message.
        ConstraintLayout userInfoRoot = (ConstraintLayout) userInfo;

        userInfoId = R.id.txtEmail;
        MaterialTextView emailText =
            (MaterialTextView) ViewBindings.findChildViewById(userInfo, userInfoId);
        if (emailText == null) {
          break missingUserInfoId;
        }

        userInfoId = R.id.txtLoginToSync;
        MaterialTextView loginToSyncText =
            (MaterialTextView) ViewBindings.findChildViewById(userInfo, userInfoId);
        if (loginToSyncText == null) {
          break missingUserInfoId;
        }

        userInfoId = R.id.txtName;
        MaterialTextView nameText =
            (MaterialTextView) ViewBindings.findChildViewById(userInfo, userInfoId);
        if (nameText == null) {
          break missingUserInfoId;
        }

        // userInfoRoot fills both the first and the eighth argument; the arguments are positional
        // and several share a type, so swapping two same-typed views would compile but bind the
        // wrong views.
        AssignmentItemBinding bindingUserInfo =
            new AssignmentItemBinding(
                userInfoRoot,
                profileContainer,
                avatarImage,
                discloseImage,
                initialsIcon,
                noAvatarImage,
                infoContainer,
                userInfoRoot,
                emailText,
                loginToSyncText,
                nameText);

        // Although it sits inside the inner block, this lookup uses id and breaks to the outer
        // label, so a missing separator is reported through root's resources like the other drawer
        // views.
        id = R.id.viewGoPremiumSeparator;
        View goPremiumSeparator = ViewBindings.findChildViewById(root, id);
        if (goPremiumSeparator == null) {
          break missingId;
        }

        // Reached only when every lookup above succeeded; the cast to NestedScrollView relies on
        // the layout's top element type.
        return new DrawerBinding(
            (NestedScrollView) root,
            headerContainer,
            menuContainer,
            patternImage,
            agendaItem,
            assignmentsItem,
            attendanceItem,
            calendarItem,
            examsItem,
            goPremiumItem,
            gradesItem,
            helpTranslateItem,
            instructorsItem,
            preferencesItem,
            semestersItem,
            sendFeedbackItem,
            subjectsItem,
            tasksItem,
            tellFriendItem,
            timetableItem,
            webAppItem,
            writeReviewItem,
            bindingUserInfo,
            goPremiumSeparator);
      }
      // Reached only from a break inside the user-info block; the message names the missing child,
      // resolved through userInfo's resources.
      String missingUserInfoId = userInfo.getResources().getResourceName(userInfoId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingUserInfoId));
    }
    // Reached from any break to the outer label, including the separator's; getResourceName turns
    // the numeric id into its resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
