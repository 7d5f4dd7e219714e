package menu

/** The menu of a popup (android.view.Menu), under the name the views import it by. */
typealias Menu2 = android.view.Menu
