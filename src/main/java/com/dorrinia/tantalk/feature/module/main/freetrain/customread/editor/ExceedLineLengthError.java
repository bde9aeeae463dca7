/*
 * An error value holding the lines that went over a length limit. equals, hashCode and toString
 * all depend only on that list, so two errors with equal line lists are equal and have the same
 * hash.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor;

import java.util.ArrayList;

public final class ExceedLineLengthError extends common.CloseableHelper {

  public ExceedLineLengthError(ArrayList<String> invalidLines) {
    this.invalidLines = invalidLines;
  }

  @Override
  public final boolean equals(Object other) {
    // If both references are the same object, the result is true. Otherwise, only another
    // ExceedLineLengthError with an equal invalidLines list matches; for example, lists ["a"] and
    // ["a"] match, while ["a"] and ["b"] do not.
    if (this != other) {
      if (other instanceof ExceedLineLengthError) {
        ExceedLineLengthError error = (ExceedLineLengthError) other;

        if (this.invalidLines.equals(error.invalidLines)) {
          return true;
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    return this.invalidLines.hashCode();
  }

  @Override
  public final String toString() {
    // Prints the list's own text, for example ExceedLineLength(invalidLines=[x, y]).
    return "ExceedLineLength(invalidLines=" + this.invalidLines + ")";
  }

  public final ArrayList<String> invalidLines;
}
