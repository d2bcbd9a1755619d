// Stand-in for the Sobot customer-service SDK (com.sobot.chat): there is no chat service here, so opening the
// chat is accepted and shows nothing.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

public class ZCSobotApi {

    public static void openZCChat(Context context, Information information) {
    }
}
