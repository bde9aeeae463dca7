package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date as the API takes it: yyyy-MM-dd. */
fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
