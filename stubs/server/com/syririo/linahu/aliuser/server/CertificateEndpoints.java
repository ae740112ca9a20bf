// Stand-in for the app's own server (see AppServer): the endpoints of profile, avatar, real-name certification, sign-order identification, credit limit.
package com.syririo.linahu.aliuser.server;

class CertificateEndpoints {

    static void register(AppServer server) {
    }
}
