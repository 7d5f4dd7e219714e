package app.data;

import app.util.AppUtils;
import app.widget.FontOption;
import app.widget.Theme;

public abstract class EnumLists {

  /** Entries of [Theme]. */
  public static final mf.b_2 SORT_MODES = AppUtils.enumEntries(Theme.values());

  /** Entries of [FontOption]. */
  public static final mf.b_2 FILTER_MODES =
          AppUtils.enumEntries(FontOption.values());
}
