package validation

/** A comment may be left empty (a recording can be sent alone) but not made of blanks only. */
fun String.isValidText(): Boolean = isEmpty() || isNotBlank()
