/*
 * Pairs a list of ScoreInfo with a completed count, and gives them value-based equals, hashCode
 * and toString.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong;

import com.dorrinia.tantalk.model.ScoreInfo;

import java.util.ArrayList;

public final class FinishFollowUpExercisesData {
    public final int completedNum;
    /**
     * This field must be non-null, because equals and hashCode call methods on it directly.
     */
    public final ArrayList<ScoreInfo> scoreInfoList;

    public FinishFollowUpExercisesData(ArrayList<ScoreInfo> arrayList, int i) {
        this.scoreInfoList = arrayList;
        this.completedNum = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishFollowUpExercisesData)) {
            return false;
        }
        FinishFollowUpExercisesData finishFollowUpExercisesData = (FinishFollowUpExercisesData) obj;
        // Two instances are equal when their lists hold equal elements in the same order and their
        // counts match.
        return this.scoreInfoList.equals(finishFollowUpExercisesData.scoreInfoList) && this.completedNum == finishFollowUpExercisesData.completedNum;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself. For example, a count of 3 with a list hash of
        // 10 gives 10 * 31 + 3 = 313.
        return Integer.hashCode(this.completedNum) + (this.scoreInfoList.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Produces text such as FinishFollowUpExercisesData(scoreInfoList=[...], completedNum=3),
        // using the list's own toString.
        StringBuilder p = new StringBuilder("FinishFollowUpExercisesData(scoreInfoList=");
        p.append(this.scoreInfoList);
        p.append(", completedNum=");
        p.append(this.completedNum);
        p.append(')');
        return p.toString();
    }
}
