// Stand-in for the app's own server (see AppServer): the endpoints of invoices, bills, batch repayment, appeals.
package com.syririo.linahu.aliuser.server;

class BillEndpoints {

    static void register(AppServer server) {
    }
}
