/*
 * One callback class serves all five observers registered by AttendanceFragment, and caseIndex
 * picks what a new value changes. Indexes 0 to 3 store the value in one adapter field (sort mode,
 * pinned item, card, item list) and then rebuild the adapter's items. Any other index fades the
 * binding's title view in or out. Each case returns Unit.
 */
package attendance;

import android.view.ViewPropertyAnimator;

import app.torlatix.models.AttendanceMode;
import app.binding.ConstraintRecyclerBinding;

import java.util.List;

public final class AttendanceDataObserver extends tf.j_2 implements sf.l_2 {

  public final int caseIndex;
  public final AttendanceFragment fragment;

  public AttendanceDataObserver(AttendanceFragment fragment, int i) {
    super(1);
    this.caseIndex = i;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    int i = this.caseIndex;
    AttendanceFragment fragment = this.fragment;
    switch (i) {
      case 0:
        AttendanceMode mode  = (AttendanceMode) value;
        ScheduleListAdapter adapter = fragment.adapter;
        // The adapter is created in onCreateView, so an update arriving before it exists ends in a
        // thrown null instead of a change.
        if (adapter == null) {
          hf.z_2.O("adapter");
          throw null;
        }
        adapter.sortKey = mode;
        adapter.buildAttendanceItems();
        return unit;
      case 1:
        b6.g_2 nativeAd = (b6.g_2) value;
        ScheduleListAdapter adapter00 = fragment.adapter;
        if (adapter00 == null) {
          hf.z_2.O("adapter");
          throw null;
        }
        adapter00.pinnedItem = nativeAd;
        adapter00.buildAttendanceItems();
        return unit;
      case 2:
        AttendanceCard card = (AttendanceCard) value;
        ScheduleListAdapter adapter01 = fragment.adapter;
        if (adapter01 == null) {
          hf.z_2.O("adapter");
          throw null;
        }
        adapter01.card = card;
        adapter01.buildAttendanceItems();
        return unit;
      case 3:
        List list = (List) value;
        ScheduleListAdapter adapter010 = fragment.adapter;
        if (adapter010 == null) {
          hf.z_2.O("adapter");
          throw null;
        }
        hf.z_2.m(list);
        adapter010.items = list;
        adapter010.buildAttendanceItems();
        return unit;
      default:
        Boolean bool = (Boolean) value;
        ConstraintRecyclerBinding binding = fragment.binding;
        hf.z_2.m(binding);
        ViewPropertyAnimator animator = binding.title.animate();
        // True animates the title to full opacity and false to fully transparent, each over 200
        // ms.
        hf.z_2.m(bool);
        animator.alpha(bool.booleanValue() ? 1F : 0F)
          .setDuration(200L)
          .start();
        return unit;
    }
  }
}
