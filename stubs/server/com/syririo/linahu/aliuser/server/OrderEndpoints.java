// Stand-in for the app's own server (see AppServer): the endpoints of the order tab, search, details and the actions on an order.
package com.syririo.linahu.aliuser.server;

class OrderEndpoints {

    static void register(AppServer server) {
    }
}
