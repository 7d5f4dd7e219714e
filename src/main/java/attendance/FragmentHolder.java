/*
 * Wraps an AttendanceFragment so that adapter callbacks can reach it.
 */
package attendance;

public final class FragmentHolder {

  public final AttendanceFragment fragment;

  public FragmentHolder(AttendanceFragment fragment) {
    this.fragment = fragment;
  }
}
