// Stand-in for the app's own server (see AppServer): the endpoints of receive-money code, bank card, Alipay account, pay password, unfreeze.
package com.syririo.linahu.aliuser.server;

class PurseEndpoints {

    static void register(AppServer server) {
    }
}
