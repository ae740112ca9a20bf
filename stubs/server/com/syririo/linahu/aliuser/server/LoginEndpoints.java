// Stand-in for the app's own server (see AppServer): the endpoints of log in, register, passwords, fingerprint, settings, feedback.
package com.syririo.linahu.aliuser.server;

class LoginEndpoints {

    static void register(AppServer server) {
    }
}
