/*
 * Declares no members, so it behaves exactly as BaseRepository; being final, it cannot be
 * extended.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview;

import com.dorrinia.tantalk.core.base.BaseRepository;

public final class TalkReviewBase extends BaseRepository {
}
