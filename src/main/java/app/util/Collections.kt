package app.util

/** A new mutable copy of the list, for adding to a cached list before it is written back. */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
