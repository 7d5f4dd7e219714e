/*
 * Holds entry lists built from Theme.values() and FontOption.values(). SORT_MODES holds Theme
 * entries and FILTER_MODES holds FontOption entries, whatever their names suggest.
 */
package app.data;

import app.util.AppUtils;
import app.widget.FontOption;
import app.widget.Theme;

public abstract class EnumLists {

  /** Entries of [Theme]. */
  public static final kotlin.enums.EnumEntries SORT_MODES = AppUtils.enumEntries(Theme.values());

  /** Entries of [FontOption]. */
  public static final kotlin.enums.EnumEntries FILTER_MODES =
          AppUtils.enumEntries(FontOption.values());
}
