// Stand-in for the app's own server (see AppServer): the endpoints of used vehicles for sale, hardware stores.
package com.syririo.linahu.aliuser.server;

class MarketEndpoints {

    static void register(AppServer server) {
    }
}
