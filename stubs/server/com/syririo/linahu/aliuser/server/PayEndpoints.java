// Stand-in for the app's own server (see AppServer): the endpoints of paying, signing on credit, repaying orders.
package com.syririo.linahu.aliuser.server;

class PayEndpoints {

    static void register(AppServer server) {
    }
}
