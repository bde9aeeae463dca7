package common

/** Base of the custom-read editor's content violations (too many lines, overlong lines). */
abstract class CloseableHelper
