// Stand-in for the app's own server (see AppServer): the endpoints of red packets, the wallet, recharge, withdraw, transfer.
package com.syririo.linahu.aliuser.server;

class WalletEndpoints {

    static void register(AppServer server) {
    }
}
