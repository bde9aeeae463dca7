package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

import java.util.Objects;

/**
 * Reads the first socket event argument (logs a connect error); an empty args array reads as null.
 */
public final class SocketLogListener implements io.socket.emitter.Emitter.Listener {
   @Override
   public final void call(Object[] args) {
      android.util.Log.d("ChatSocket", Objects.toString(args.length > 0 ? args[0] : null));
   }
}
