// Stand-in for the app's own server (see AppServer): the endpoints of messages, push, customer service.
package com.syririo.linahu.aliuser.server;

class MessageEndpoints {

    static void register(AppServer server) {
    }
}
