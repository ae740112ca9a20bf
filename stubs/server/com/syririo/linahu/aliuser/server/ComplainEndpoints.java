// Stand-in for the app's own server (see AppServer): the endpoints of complaints, and forwarding orders to another user.
package com.syririo.linahu.aliuser.server;

class ComplainEndpoints {

    static void register(AppServer server) {
    }
}
