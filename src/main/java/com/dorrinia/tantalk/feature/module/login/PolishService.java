/*
 * Sends text and its context to TantalkApiService.polishText, choosing the scene string from the
 * PolishType subtype. The caller's continuation is passed to the API call, and its return value
 * goes straight back to the caller.
 */
package com.dorrinia.tantalk.feature.module.login;

import app.api.TantalkApiService;

import com.dorrinia.tantalk.core.base.BaseRepository;
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PolishType;
import com.dorrinia.tantalk.model.FetchPolishBody;

public final class PolishService extends BaseRepository {
    public static Object polish(String text, String context, PolishType polishType, kotlin.coroutines.Continuation continuation) {
        String scene;
        TantalkApiService tantalkApiService = com.bumptech.glide.c_2.s();
        // Everyday maps to "polish-everyday" and Business to "polish-business"; no other subtype
        // is accepted.
        if (polishType instanceof PolishType.Everyday) {
            scene = "polish-everyday";
        } else {
            // Any other subtype, and a null polishType, fail both instanceof checks and end in
            // IllegalArgumentException before any request is built.
            if (!(polishType instanceof PolishType.Business)) {
                throw new IllegalArgumentException();
            }
            scene = "polish-business";
        }
        return tantalkApiService.polishText(new FetchPolishBody(text, context, scene), continuation);
    }
}
