package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

import java.util.Objects;

/**
 * Reads the first socket event argument; r_2.Z with index 0 tolerates an empty args array.
 */
public final class SocketLogListener implements io.socket.client.a_2 {
   @Override
   public final void call(Object[] args) {
      Objects.toString(kotlin.collections.r_2.Z(0, args));
   }
}
