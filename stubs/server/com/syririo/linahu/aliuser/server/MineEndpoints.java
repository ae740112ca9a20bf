// Stand-in for the app's own server (see AppServer): the endpoints of scan to bind, QR code, recommender, rental unit, break-faith users, vehicles, agents.
package com.syririo.linahu.aliuser.server;

class MineEndpoints {

    static void register(AppServer server) {
    }
}
