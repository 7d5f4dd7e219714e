package com.valmevel.torlatix.utilities

/**
 * The fields of a stored document, as the store hands them over and as the records' map
 * constructors read them.
 */
typealias Document = Map<String, Any?>
