// Stand-in for the app's own server (see AppServer): the endpoints of renting equipment, quotes, the rent cart, placing and making up orders.
package com.syririo.linahu.aliuser.server;

class RentEndpoints {

    static void register(AppServer server) {
    }
}
