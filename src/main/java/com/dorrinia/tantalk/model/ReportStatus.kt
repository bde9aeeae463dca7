/*
 * Lifecycle states of a report, whose constant names are the exact strings ReportStatusTypeAdapter
 * reads and writes.
 */
package com.dorrinia.tantalk.model

enum class ReportStatus {
    CREATING,
    NORMAL,
    FAILED,
    DELETED
}
