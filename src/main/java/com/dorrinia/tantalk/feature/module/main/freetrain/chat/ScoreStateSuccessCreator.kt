/*
 * Rebuilds ScoreState.Success from a Parcel. Each nullable field is preceded by an int presence
 * flag. For example, 1, 87.5, 0 gives score 87.5 and a null scoringResult. A zero flag reads
 * nothing further for that field, and ScoringResult is read with its own parcelize creator.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.dorrinia.tantalk.model.ScoringResult

class ScoreStateSuccessCreator : Parcelable.Creator<ScoreState.Success> {
    override fun createFromParcel(source: Parcel): ScoreState.Success {
        return ScoreState.Success(
            score = if (source.readInt() != 0) source.readDouble() else null,
            scoringResult = if (source.readInt() != 0) parcelableCreator<ScoringResult>().createFromParcel(source) else null
        )
    }

    override fun newArray(size: Int): Array<ScoreState.Success?> {
        return arrayOfNulls(size)
    }
}
