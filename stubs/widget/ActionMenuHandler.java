// Readable alias of androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener under the name the
// code imports (widget.ActionMenuHandler); it adds nothing.
package widget;

import androidx.appcompat.widget.PopupMenu;

public interface ActionMenuHandler extends PopupMenu.OnMenuItemClickListener {
}
